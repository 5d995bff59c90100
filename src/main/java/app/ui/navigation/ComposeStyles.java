/*
 * Builds six ComposableLambdaImpl wrappers in a static initializer. Three wrap the shared
 * ContentLambda instances (NavHost, surface and theme) and three wrap the OverlayContent
 * instances. Each integer is the wrapper's fixed composition key, and false marks the wrapper as
 * untracked. composable is the very same object as twoStyle. The surface body in ContentLambda
 * passes zeroStyle as the surface's content, so the surface hosts the NavHost body.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeStyles {
    public static final ComposableLambdaImpl zeroStyle;
    public static final ComposableLambdaImpl oneStyle;
    public static final ComposableLambdaImpl twoStyle;
    public static final ComposableLambdaImpl threeStyle;
    public static final ComposableLambdaImpl fourStyle;
    public static final ComposableLambdaImpl fiveStyle;
    /** The activity's content: the theme (twoStyle) around the surface and the NavHost. */
    public static final ComposableLambda composable;

    static {
        ContentLambda contentLambda = ContentLambda.navHostLambda;
        zeroStyle = new ComposableLambdaImpl(1594866689, false, contentLambda);

        ContentLambda contentLambda2 =ContentLambda.surfaceLambda;
        oneStyle = new ComposableLambdaImpl(1215684156, false, contentLambda2);

        ContentLambda contentLambda3 =ContentLambda.themeLambda;
        twoStyle = new ComposableLambdaImpl(-35869784, false, contentLambda3);

        OverlayContent overlayContent = OverlayContent.onFullscreen;
        threeStyle = new ComposableLambdaImpl(1457935692, false, overlayContent);

        OverlayContent oc2 = OverlayContent.onFullscreenOverlay;
        fourStyle = new ComposableLambdaImpl(-1550549299, false, oc2);

        OverlayContent oc3 = OverlayContent.onFullscreenBare;
        fiveStyle = new ComposableLambdaImpl(-264066994, false, oc3);
        // The alias is a plain reference, so invoking composable and invoking twoStyle run the
        // same theme body.
        composable = twoStyle;
    }
}
