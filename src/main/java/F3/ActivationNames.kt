package F3

// As classes de app.activation pelos nomes que o codigo rebaixado usa.

/** Corpo do dialogo do QR de ativacao (o conteudo que o Dialog recebe). */
fun b_2(qr: android.graphics.Bitmap?, onClose: () -> Unit, mac: String, key: String): @androidx.compose.runtime.Composable () -> Unit =
    { app.activation.ActivationCodeContent(qr, onClose, mac, key) }
