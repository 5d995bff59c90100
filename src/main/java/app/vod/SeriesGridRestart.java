package app.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.browse.StreamUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the series grid panel with the arguments it had. */
public final class SeriesGridRestart implements Function2<Composer, Integer, Unit> {
    private final SeriesViewModel2 viewModel;
    private final Function1<Object, Unit> onOpenSeries;
    private final float cellSize;
    private final Modifier modifier;
    private final boolean isTv;
    private final int changed;

    public SeriesGridRestart(SeriesViewModel2 viewModel, Function1<Object, Unit> onOpenSeries, float cellSize, Modifier modifier,
            boolean isTv, int changed) {
        this.viewModel = viewModel;
        this.onOpenSeries = onOpenSeries;
        this.cellSize = cellSize;
        this.modifier = modifier;
        this.isTv = isTv;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        StreamUiHelpers.SeriesGridPanel(viewModel, onOpenSeries, cellSize, modifier, isTv, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
