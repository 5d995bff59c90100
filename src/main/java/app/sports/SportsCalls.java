package app.sports;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** SportsScreen in lowered form, for Kotlin code that is not @Composable. */
public final class SportsCalls {
    private SportsCalls() {}

    /** A null view model takes the default (viewModel()). */
    @SuppressWarnings("rawtypes")
    public static void sportsScreen(Function1 onPlayChannel, SportsState viewModel, Composer composer, int changed) {
        SportsScreenKt.SportsScreen(onPlayChannel, viewModel, composer, changed, viewModel == null ? 2 : 0);
    }
}
