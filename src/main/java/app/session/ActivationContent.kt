package app.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.ui.browse.StreamUiHelpers

/**
 * Aviso de ativacao sobre a home enquanto o aparelho nao tem licenca: o codigo de ativacao (QR,
 * MAC e chave, com o texto da situacao) e, ao abrir, [onStart] comeca a ativacao.
 */
@Composable
fun ActivationContent(visible: Boolean, onDismiss: () -> Unit, onStart: () -> Unit) {
    if (!visible) return
    LaunchedEffect(Unit) { onStart() }
    StreamUiHelpers.QrCodeDialog(onDismiss, currentComposer, 0)
}
