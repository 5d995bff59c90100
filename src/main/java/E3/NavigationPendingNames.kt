package E3

// As classes de navegacao ainda pendentes, pelos nomes que o codigo rebaixado usa.

typealias e_2 = app.ui.navigation.DelegateLambda
typealias h_2 = app.ui.navigation.ScreenContent
