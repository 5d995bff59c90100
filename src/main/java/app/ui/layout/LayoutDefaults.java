package app.ui.layout;

import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.ui.Modifier;

public abstract class LayoutDefaults {
    public static final float padding = 10;
    public static final Modifier paddedModifier;

    static {
        // Pads vertically by 10 inside the block that measures 2 * 10 taller and lifts the content by 10.
        paddedModifier = Paddings.vertical(SemanticsModifierKt.semantics(LayoutModifierKt.layout(Modifier.Companion, LayoutBlock.instance), true, ModifierBlock.instance), padding);
    }
}
