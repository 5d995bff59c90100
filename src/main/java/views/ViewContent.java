package views;

import androidx.compose.runtime.Composer;
import app.ui.browse.StreamUiHelpers;

/** The channel-logo placeholder (StreamUiHelpers.ChannelLogoPlaceholder) by the name its restart lambda calls. */
public final class ViewContent {
    private ViewContent() {}

    /**
     * The changed flags and composer go through unaltered, so a restart recomposes the same
     * placeholder.
     */
    public static void render(int changed, Composer composer) {
        StreamUiHelpers.ChannelLogoPlaceholder(changed, composer);
    }
}
