package app.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.browse.StreamUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the series screen with the arguments it had (kind 8 is the only one called). */
public final class SeriesScreenRestart implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final Function1<Object, Unit> onPlay;
    private final SeriesViewModel2 viewModel;

    public SeriesScreenRestart(int changed, int kind, Function1<Object, Unit> onPlay, SeriesViewModel2 viewModel) {
        this.changed = changed;
        this.onPlay = onPlay;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        StreamUiHelpers.SeriesScreen(onPlay, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
