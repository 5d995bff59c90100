package screens;

import androidx.compose.runtime.Composer;
import app.ui.navigation.ScreenCalls;

/** The app's theme around the surface and the NavHost (ComposeStyles.oneStyle). */
public final class ScreenContent {
    private ScreenContent() {}

    public static void draw(int changed, Composer composer) {
        // Argument order swaps: changed then composer here, composer then changed in
        // ScreenCalls.theme.
        ScreenCalls.theme(composer, changed);
    }
}
