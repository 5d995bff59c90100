package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.glow.ThemeColors
import app.ui.glow.glowPanel

/** Carregando por cima da tela enquanto uma secao abre; voltar fecha. */
@Composable
fun LoadingDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(Modifier.glowPanel().padding(28.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(48.dp), color = ThemeColors.accent)
        }
    }
}
