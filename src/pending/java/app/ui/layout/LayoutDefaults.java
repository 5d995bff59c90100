package app.ui.layout;

import K0.j_2;

import e0.o_2;

public abstract class LayoutDefaults {
    public static final float padding = 10;
    public static final o_2 paddedModifier;

    static {
        // Applies the horizontal padding of 10 to the wrapped modifier chain.
        paddedModifier = androidx.compose.foundation.layout.a_2.f(j_2.a(androidx.compose.ui.layout.a_2.a(LayoutBlock.instance), true, ModifierBlock.instance), padding, 0.0F, 2);
    }
}
