package P3

// As classes de series (app.vod) pelos nomes que o codigo rebaixado usa.

typealias X_2 = app.vod.SeriesViewModel2
typealias y_2 = app.vod.StreamComparator
typealias J_2 = app.vod.SeriesRetryAction

/** O bloco do LaunchedEffect (a continuacao do codigo rebaixado nao e usada). */
@Suppress("UNUSED_PARAMETER")
fun M(viewModel: app.vod.SeriesViewModel2, completion: kotlin.coroutines.Continuation<*>?) = app.vod.ReloadSeriesJob(viewModel)
