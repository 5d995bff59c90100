package app.ui.browse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.vod.SeriesViewModel2

/** A grade de series (StreamUiHelpers.SeriesGridPanel, na forma rebaixada) pelo nome que SeriesContent usa. */
@Composable
fun showSeriesGrid(viewModel: SeriesViewModel2, onSeriesSelected: (Any?) -> Unit, gridTargetCardWidthDp: Float, modifier: Modifier, isBrowseMode: Boolean) =
    StreamUiHelpers.SeriesGridPanel(viewModel, onSeriesSelected, gridTargetCardWidthDp, modifier, isBrowseMode, currentComposer, 0)
