package app.ui.navigation;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * Hand-ons for the Compose members Java can't name (mangled for the Color value class): Color's
 * equality, Unspecified and unboxing, material3 Surface, and the scheme's colors, read into the
 * fields of the same names.
 */
final class ColorValue {
    /**
     * publicLookup reaches only public members; the mangled names below are public on the JVM.
     */
    private static final MethodHandles.Lookup L = MethodHandles.publicLookup();
    private static final MethodType LONG = MethodType.methodType(long.class);
    private static final MethodHandle SAME, UNBOX, SURFACE;
    private static final Map<String, MethodHandle> GETTERS = new HashMap<>();
    static final long UNSPECIFIED;

    public long primary, onPrimary, secondary, onSecondary, tertiary, onTertiary, background, onBackground,
            error, onError, primaryContainer, onPrimaryContainer, secondaryContainer, onSecondaryContainer,
            tertiaryContainer, onTertiaryContainer, errorContainer, onErrorContainer, inverseSurface,
            inverseOnSurface, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceBright,
            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim;

    static {
        try {
            // If any mangled name differs, class initialization fails with
            // ExceptionInInitializerError.
            SAME = L.findStatic(Color.class, "equals-impl0", MethodType.methodType(boolean.class, long.class, long.class));
            UNBOX = L.findVirtual(Color.class, "unbox-impl", LONG);
            UNSPECIFIED = (long) L.findVirtual(Color.Companion.class, "getUnspecified-0d7_KjU", LONG).invoke(Color.Companion);
            SURFACE = L.findStatic(SurfaceKt.class, "Surface-T9BRK9s", MethodType.methodType(void.class, Modifier.class,
                    Shape.class, long.class, long.class, float.class, float.class,
                    androidx.compose.foundation.BorderStroke.class, Function2.class, Composer.class, int.class, int.class));
            // Every public field must have a ColorScheme getter of the same name, or
            // initialization fails.
            for (Field f : ColorValue.class.getFields()) {
                String n = f.getName();
                // Example: field onPrimary looks up getOnPrimary-0d7_KjU, which returns the packed
                // long.
                GETTERS.put(n, L.findVirtual(ColorScheme.class, "get" + Character.toUpperCase(n.charAt(0)) + n.substring(1) + "-0d7_KjU", LONG));
            }
        } catch (Throwable e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    ColorValue(ColorScheme scheme) {
        try {
            // Every field is filled from the scheme at construction; later scheme changes are not
            // seen.
            for (Field f : ColorValue.class.getFields()) f.setLong(this, (long) GETTERS.get(f.getName()).invoke(scheme));
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Color.equals-impl0: the two packed colors are the same color. */
    static boolean same(long a, long b) {
        try {
            // invokeExact needs exactly (long, long) boolean, which the casts supply.
            return (boolean) SAME.invokeExact(a, b);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The packed value of a boxed Color, as a CompositionLocal hands it out. */
    static long packed(Object color) {
        try {
            // invoke rather than invokeExact, since the argument is typed Object; a non-Color
            // fails here.
            return (long) UNBOX.invoke(color);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** material3 Surface(modifier, shape, color, contentColor, tonalElevation) { content }, no shadow, no border. */
    static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
                        Function2 content, Composer composer) {
        try {
            // Shadow elevation 0f, no border and both changed masks 0, so Surface compares every
            // argument.
            SURFACE.invoke(modifier, shape, color, contentColor, tonalElevation, 0f, null, content, composer, 0, 0);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
