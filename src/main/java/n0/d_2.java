package n0;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {}

    /** The compiler's composite-key step of a node: remember the hash, then apply it with the setter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void r(int hash, Composer composer, int value, Function2 setter) {
        // Order matters: the hash is remembered before setter runs on the current node.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /**
     * Found once at class load. After the receiver, the order is color, topLeft or radius, size or
     * center, alpha, style, colorFilter, blendMode, then the mask and a trailing Object.
     */
    private static final MethodHandle RECT = Lowered.find(DrawScope.class, "drawRect-n-J9OG0$default", void.class, DrawScope.class,
            long.class, long.class, long.class, float.class, androidx.compose.ui.graphics.drawscope.DrawStyle.class,
            androidx.compose.ui.graphics.ColorFilter.class, int.class, int.class, Object.class);
    private static final MethodHandle CIRCLE = Lowered.find(DrawScope.class, "drawCircle-VaOC9Bg$default", void.class, DrawScope.class,
            long.class, float.class, long.class, float.class, androidx.compose.ui.graphics.drawscope.DrawStyle.class,
            androidx.compose.ui.graphics.ColorFilter.class, int.class, int.class, Object.class);

    /** drawRect(color, topLeft = Offset.Zero, size, blendMode = BlendMode.Clear) with the caller's default mask
     *  (a mask with bit 6 leaves blendMode at its default). */
    public static void i(DrawScope scope, long color, long size, int mask) {
        // Mask bit n defaults the nth parameter after the receiver: bit 3 alpha, 4 style, 5
        // colorFilter, 6 blendMode. 0L is the packed Offset.Zero.
        Lowered.call(RECT, scope, color, 0L, size, 0f, null, null, 0, mask, null);
    }

    /** drawCircle(color, radius, center) with the caller's default mask. */
    public static void d(DrawScope scope, long color, float radius, long center, int mask) {
        // center is a packed Offset long. The same mask bits apply as for drawRect.
        Lowered.call(CIRCLE, scope, color, radius, center, 0f, null, null, 0, mask, null);
    }

    /** RowScope's Modifier.weight(1f). */
    public static Modifier v() {
        // fill = true makes the child take its whole weighted share, not only what it measures.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
