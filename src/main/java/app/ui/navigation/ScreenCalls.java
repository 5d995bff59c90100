package app.ui.navigation;

import androidx.compose.runtime.Composer;
import app.session.HomeScreenKt;
import app.ui.pair.PairScreenKt;
import app.ui.search.SearchScreenKt;
import app.ui.splash.SplashScreenKt;
import kotlin.jvm.functions.Function0;

/** The app's screens in lowered form, for the Kotlin code that is not @Composable (it cannot call them itself). */
@SuppressWarnings("rawtypes")
public final class ScreenCalls {
    /**
     * Only static calls, so it is never instantiated.
     */
    private ScreenCalls() {}

    public static void splash(Function0 onDone, Composer composer, int changed) {
        SplashScreenKt.SplashContent(onDone, composer, changed);
    }

    public static void pair(Function0 onPaired, Function0 onBack, Composer composer, int changed) {
        PairScreenKt.PairContent(onPaired, onBack, composer, changed);
    }

    public static void home(Function0 live, Function0 movies, Function0 series, Function0 settings, Function0 search,
            Function0 sports, Composer composer, int changed) {
        // All six arguments are Function0, so swapping two still compiles; keep this order.
        HomeScreenKt.NavigationScreen(live, movies, series, settings, search, sports, composer, changed);
    }

    public static void search(Function0 onBack, Function0 onLive, Function0 onMovies, Function0 onSeries, Composer composer, int changed) {
        // Same here: the four callbacks share one type, so order is the only check.
        SearchScreenKt.SearchContent(onBack, onLive, onMovies, onSeries, composer, changed);
    }

    public static void navHost(Composer composer, int changed) {
        AppNavHostKt.AppNavHost(composer, changed);
    }

    /** The material3 Surface on the theme background around the NavHost (ComposeStyles.oneStyle). */
    public static void surface(Composer composer) {
        // Always passes changed 0, so the style checks all of its inputs.
        ComposeStyles.oneStyle.invoke(composer, 0);
    }

    public static void theme(Composer composer, int changed) {
        AppNavHostKt.AppTheme(composer, changed);
    }
}
