package animation

// Ponte: o escopo do conteudo de uma rota do NavHost.
typealias TransitionScope = androidx.compose.animation.AnimatedContentScope
