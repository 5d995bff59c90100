package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {}

    /**
     * These are absolute alignments: they stay on the left or right in RTL layouts, unlike
     * TopStart or TopEnd.
     */
    public static final Alignment a = AbsoluteAlignment.INSTANCE.getTopLeft();
    public static final Alignment b = AbsoluteAlignment.INSTANCE.getTopRight();

    /** materializeModifier(composer, modifier). */
    public static Modifier d(Composer composer, Modifier modifier) {
        // Expands composed modifiers with this composer, so call it only during composition.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Modifier.composed(inspectorInfo, factory). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Modifier b(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }
}
