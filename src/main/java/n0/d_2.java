package n0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {}

    /** The compiler's composite-key step of a node: remember the hash, then apply it with the setter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void r(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** RowScope's Modifier.weight(1f). */
    public static Modifier v() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
