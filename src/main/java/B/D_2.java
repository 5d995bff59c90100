package B;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

public final class D_2 {
    private D_2() {}

    /** rememberLazyGridState() with both defaults. */
    public static LazyGridState a(Composer composer) {
        // Mask 3 marks both the index and the offset arguments as defaulted.
        return LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }
}
