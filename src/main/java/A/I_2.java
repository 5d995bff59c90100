package A;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class I_2 {
    private I_2() {}

    /** rememberLazyListState() with both defaults. */
    public static LazyListState a(Composer composer) {
        // Mask 3 marks both the index and the offset arguments as defaulted.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
