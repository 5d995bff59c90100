package a0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {}

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        // Changed mask 0. key must stay the same at a call site so the remembered lambda is
        // reused.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
