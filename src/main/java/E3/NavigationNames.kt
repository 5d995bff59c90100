package E3

// As classes de navegacao (app.ui.navigation) pelos nomes que o codigo rebaixado usa.

typealias g_2 = app.ui.navigation.NavRouteHandler
typealias k_2 = app.ui.navigation.CredentialActions
