package app.vod

import kotlinx.coroutines.CoroutineScope

/** "Tentar de novo" da grade de series: recarrega o catalogo. */
class SeriesRetryAction(private val viewModel: SeriesViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.loadInitialData()
}

/** LaunchedEffect da tela de series, com o perfil ativo como chave: recarrega ao trocar de perfil. */
class ReloadSeriesJob(private val viewModel: SeriesViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadInitialData()
}
