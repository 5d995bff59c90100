package S;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Updater;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime functions, called in their lowered form. */
public final class d_2 {
    private d_2() {}

    /**
     * Updater wraps the Composer, so set-impl takes the composer as its first argument.
     */
    private static final MethodHandle SET = Lowered.find(Updater.class, "set-impl", void.class,
            Composer.class, Object.class, Function2.class);

    /** Updater.set(value, block). */
    @SuppressWarnings("rawtypes")
    public static void Q(Function2 block, Composer composer, Object value) {
        // Arguments are reordered to (composer, value, block). block runs when the node is created
        // or when value changed.
        Lowered.call(SET, composer, value, block);
    }

    /** LaunchedEffect(key1, block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(Function2 block, Composer composer, Object key1) {
        // Changed mask 0. The effect restarts only when key1 changes, not when block does.
        EffectsKt.LaunchedEffect(key1, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key1, effect). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(Object key1, Function1 effect, Composer composer) {
        // effect must return an onDispose result. It runs again after a key1 change and is
        // disposed on leaving.
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }
}
