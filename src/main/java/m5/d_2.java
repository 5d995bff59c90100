package m5;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CastKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function1;

/** Library members under this name (the app's own members of this name are added beside them). */
public final class d_2 {
    private d_2() {}

    /** value.sp, as the packed TextUnit. */
    public static long T(int value) {
        // Returns the packed TextUnit as a long. Pass it where a TextUnit is expected, not as a
        // plain number of sp.
        return TextUnitKt.getSp(value);
    }

    /** Icons.Outlined.Cast. */
    public static ImageVector J() {
        // The library builds the vector. Call it where an ImageVector is wanted, not per frame in
        // drawing code.
        return CastKt.getCast(Icons.Outlined.INSTANCE);
    }

    /** LazyVerticalGrid in lowered form. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // changed and defaults pass straight through. A set bit in defaults makes LazyVerticalGrid
        // use its own default for that parameter's position.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** The movies screen (app.vod.VodScreen) in lowered form. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void j(Function1 onFullscreen, Modifier modifier, Composer composer, int changed) {
        // Call only during composition. No default mask is passed, so modifier is used as given.
        app.vod.VodScreenKt.VodScreen(onFullscreen, modifier, composer, changed);
    }
}
