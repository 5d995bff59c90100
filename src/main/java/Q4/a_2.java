package Q4;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.StarBorderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function1;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function0;
import screens.ListContentKt;

/** Library members under this name (the app's own members of this name are added beside them). */
public final class a_2 {
    private a_2() {}

    /** The selection-handle image cache (foundation's HandleImageCache): image, its canvas, the draw scope. */
    public static ImageBitmap c;
    /**
     * q is the canvas over c. If c is swapped without a new q, drawing still goes into the old
     * image.
     */
    public static Canvas q;
    public static CanvasDrawScope r;

    /** painterResource(id). */
    public static Painter S(int id, Composer composer, int changed) {
        // changed is passed straight through. id must name a vector or raster drawable.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Icons.Outlined.StarBorder. */
    public static ImageVector J() {
        // The icons library builds this vector on first access and reuses it after that.
        return StarBorderKt.getStarBorder(Icons.Outlined.INSTANCE);
    }

    /** Throwable.addSuppressed (kotlin's). */
    public static void u(Throwable cause, Throwable suppressed) {
        // suppressed is recorded on cause, and cause stays the throwable to rethrow.
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }

    /** LazyColumn in lowered form. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // changed and defaults pass through unchanged. When bit n of defaults is set, argument n
        // takes LazyColumn's default, whatever value is passed for it.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** The app's ExoPlayer, remembered (screens.rememberAppPlayer). */
    public static ExoPlayer U(Composer composer) {
        // Changed mask 0, because there are no arguments to report.
        return ListContentKt.rememberAppPlayer(composer, 0);
    }

    /** The fullscreen player with previous and next (screens.FullscreenPlayer). */
    @SuppressWarnings("rawtypes")
    public static void g(ExoPlayer player, Function0 onPrev, Function0 onNext, String title, Composer composer, int changed) {
        ListContentKt.FullscreenPlayer(player, onPrev, onNext, title, composer, changed);
    }

    /** Hides the system bars while hide is set (screens.ImmersiveMode). */
    public static void c(int changed, Composer composer, boolean hide) {
        // The parameter order differs: changed comes first here and last in the call.
        ListContentKt.ImmersiveMode(hide, composer, changed);
    }

    /** Tells onVisible (true = shown) when the view's controller shows or hides; nothing when not enabled. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void P(Function1 onVisible, PlayerView view, boolean enabled) {
        // This replaces any controller visibility listener set earlier on the view, because the
        // view keeps only one.
        view.setControllerVisibilityListener(new app.playback.ControllerVisibilityForwarder(onVisible, view, enabled));
    }
}
