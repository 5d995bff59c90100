package P3

// As classes de series (app.vod) pelos nomes que o codigo rebaixado usa.

/** O bloco do LaunchedEffect (a continuacao do codigo rebaixado nao e usada). */
@Suppress("UNUSED_PARAMETER")
fun M(viewModel: app.vod.SeriesViewModel2, completion: kotlin.coroutines.Continuation<*>?) = app.vod.ReloadSeriesJob(viewModel)

/** LaunchedEffect: abre a serie pedida por outra tela quando as categorias chegam. */
@Suppress("UNUSED_PARAMETER")
fun N(viewModel: app.vod.SeriesViewModel2, selected: androidx.compose.runtime.MutableState<Any?>, completion: kotlin.coroutines.Continuation<*>?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit =
    app.vod.ApplyPendingSeriesJob(viewModel, @Suppress("UNCHECKED_CAST") (selected as androidx.compose.runtime.MutableState<com.sybeto.app.data.model.SeriesItem?>))

