package F3

// As classes de app.activation pelos nomes que o codigo rebaixado usa.

typealias g_2 = app.activation.ClickAction
typealias t_2 = app.activation.StateResetAction
