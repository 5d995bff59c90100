package H3

// As classes de sessao (app.session) pelos nomes que o codigo rebaixado usa.

typealias l_2 = app.session.ContextAction
