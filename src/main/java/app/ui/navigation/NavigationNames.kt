package app.ui.navigation

// As classes da navegacao pelos nomes com que o grafo e as telas as chamam.

/** Conteudo de cada secao dentro da moldura de categoria: ao vivo, filmes e series. */
object CategoryContent {
    /**
     * Each field reads a ComposeStyles value once, when this object initializes.
     */
    @JvmField val live: Any = ComposeStyles.threeStyle
    @JvmField val movies: Any = ComposeStyles.fourStyle
    @JvmField val series: Any = ComposeStyles.fiveStyle
}
