package F3

// As classes de app.activation ainda pendentes, pelos nomes que o codigo rebaixado usa.

typealias f_2 = app.activation.StateSetterCallback
typealias x = app.activation.LambdaAction
typealias a_2 = app.activation.QrDialogRestart
typealias n_2 = app.activation.EpgGuideRestart

/** Corpo do dialogo do QR de ativacao (o conteudo que o Dialog recebe). */
fun b_2(qr: android.graphics.Bitmap?, onClose: () -> Unit, mac: String, key: String): @androidx.compose.runtime.Composable () -> Unit =
    { app.activation.ActivationCodeContent(qr, onClose, mac, key) }
