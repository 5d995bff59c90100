package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Row, in lowered form (rowMeasurePolicy is a library composable). */
public final class RowLayout {
    private RowLayout() {}

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // rowMeasurePolicy is composable. Call it only during composition, passing this composer
        // and the caller's changed bits through as they are.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
