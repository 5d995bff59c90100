package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.browse.StreamUiHelpers;
import app.ui.livetv.LiveViewModel;
import com.sybeto.app.data.model.LiveStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The live-TV composables by the names the restart classes call them; the bodies are StreamUiHelpers'. */
public final class LiveScreens {
    private LiveScreens() {}

    public static void liveScreen(int changed, LiveViewModel viewModel, Function1<Object, Unit> onPlay, Composer composer) {
        // Here and in liveScreenContent, changed comes first and composer last, matching
        // StreamUiHelpers.
        StreamUiHelpers.LiveChannelList(changed, viewModel, onPlay, composer);
    }

    public static void liveScreenContent(int changed, LiveViewModel viewModel, Function1<Object, Unit> onFullscreenChange, Composer composer) {
        StreamUiHelpers.LiveTvScreen(changed, viewModel, onFullscreenChange, composer);
    }

    public static void liveToolbar(LiveViewModel viewModel, Function1<Object, Unit> onPlay, Modifier modifier, Composer composer, int changed) {
        // Targets do not follow these names. liveToolbar, liveCategoryPanel and liveStreamPanel
        // each reach a differently named panel, so match them by target.
        StreamUiHelpers.LiveCategoryPanel(viewModel, onPlay, modifier, composer, changed);
    }

    public static void liveCategoryPanel(LiveViewModel viewModel, Function1<Object, Unit> onPlay, Modifier modifier, Composer composer, int changed) {
        // Grid panel, though the name says category.
        StreamUiHelpers.LiveChannelGridPanel(viewModel, onPlay, modifier, composer, changed);
    }

    public static void liveStreamPanel(LiveViewModel viewModel, Function1<Object, Unit> onPlay, Modifier modifier, Composer composer, int changed) {
        // List panel, though the name says stream.
        StreamUiHelpers.LiveChannelListPanel(viewModel, onPlay, modifier, composer, changed);
    }

    public static void streamItem(LiveStream stream, boolean selected, Function0<Unit> onClick, boolean isFavorite,
            Function0<Unit> onToggleFavorite, Composer composer, int changed) {
        // Same arguments as streamRow, except that only streamRow passes a modifier.
        StreamUiHelpers.LiveChannelCard(stream, selected, onClick, isFavorite, onToggleFavorite, composer, changed);
    }

    public static void streamRow(LiveStream stream, boolean selected, Function0<Unit> onClick, boolean isFavorite,
            Function0<Unit> onToggleFavorite, Modifier modifier, Composer composer, int changed) {
        StreamUiHelpers.LiveChannelRow(stream, selected, onClick, isFavorite, onToggleFavorite, modifier, composer, changed);
    }

    public static void settingsRow(String iconUrl, String name, Composer composer, int changed) {
        // Draws a channel logo from iconUrl, with name passed after it.
        StreamUiHelpers.ChannelLogo(iconUrl, name, composer, changed);
    }
}
