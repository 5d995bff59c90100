package F3

// As classes de app.activation ainda pendentes, pelos nomes que o codigo rebaixado usa.

typealias f_2 = app.activation.StateSetterCallback
typealias x = app.activation.LambdaAction
typealias a_2 = app.activation.QrDialogRestart
typealias n_2 = app.activation.EpgGuideRestart
