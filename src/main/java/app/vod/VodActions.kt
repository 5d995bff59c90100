package app.vod

/** "Tentar de novo" do painel de categorias dos filmes: recarrega o catalogo. */
class VodAction(private val viewModel: VodViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.loadInitialData()
}

/** "Tentar de novo" das series, pelo nome que a tela de series usa. */
class RetryAction(viewModel: SeriesViewModel2, arity: Int) : () -> Unit by SeriesRetryAction(viewModel, arity)
