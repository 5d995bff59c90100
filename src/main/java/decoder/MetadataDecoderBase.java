package decoder;

import androidx.compose.runtime.Composer;
import app.ui.navigation.ScreenCalls;

/** The app's NavHost under the name the content lambdas call (showContent). */
public final class MetadataDecoderBase {
    private MetadataDecoderBase() {}

    public static void showContent(int changed, Composer composer) {
        ScreenCalls.navHost(composer, changed);
    }
}
