package m5;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's own members called under this name. */
public final class l_2 {
    private l_2() {}

    /** Whether casting is offered: the system's cast settings screen, which the cast button opens, exists. */
    public static boolean P(Context context) {
        // False when no activity answers the cast-settings action, which hides casting on such
        // devices.
        return new Intent("android.settings.CAST_SETTINGS").resolveActivity(context.getPackageManager()) != null;
    }

    /** The series details screen (app.vod.SeriesDetailsScreen) in lowered form. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void t(String seriesId, String name, Function0 onClose, Function1 onPlay, String cover, Modifier modifier, Composer composer, int changed) {
        // Call only during composition; the arguments keep SeriesDetailsScreen's own order.
        app.vod.SeriesDetailsScreenKt.SeriesDetailsScreen(seriesId, name, onClose, onPlay, cover, modifier, composer, changed);
    }
}
