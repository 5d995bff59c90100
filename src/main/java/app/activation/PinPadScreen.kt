/*
 * Draws a fixed-width PIN panel that shows the characters held in pinState as bullets and
 * underscores. showError tints the bullets red and adds a message. Digit presses are only
 * forwarded to onDigit, so adding to pinState, checking the PIN and setting showError are left to
 * the caller. The delete button itself trims one character from pinState and clears the error, and
 * the cancel button forwards to onCancel.
 */
package app.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.ErrorRed
import app.ui.glow.PanelShape
import app.ui.glow.TextSecondary
import app.ui.glow.glassPanel

/** Ecrã PIN completo: título + bullets + keypad 5×2 + apagar + cancelar. */
@Composable
internal fun PinPadScreen(
    title: String,
    pinState: MutableState<String>,
    showError: MutableState<Boolean>,
    onDigit: (String) -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier.width(420.dp).clip(PanelShape).glassPanel(PanelShape).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text("Conteúdo protegido", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text(title, color = TextSecondary, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Spacer(Modifier.height(16.dp))

        val filled = pinState.value
        // With "12" entered the row reads "••__". Past four characters the underscore count is
        // clamped at zero, so "123456" shows six bullets.
        val dots = "•".repeat(filled.length) + "_".repeat((4 - filled.length).coerceAtLeast(0))
        Text(
            dots,
            color = if (showError.value) ErrorRed else Color.White,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
        )
        // The message and its spacer appear only while the error flag is set, so the panel grows
        // by one line when it turns on.
        if (showError.value) {
            Spacer(Modifier.height(6.dp))
            Text("PIN incorreto.", color = ErrorRed, fontSize = 13.sp)
        }
        Spacer(Modifier.height(14.dp))

        // Teclado: 1 2 3 4 5 / 6 7 8 9 0.
        val rows = listOf(listOf("1", "2", "3", "4", "5"), listOf("6", "7", "8", "9", "0"))
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each digit's click lambda is remembered per digit and onDigit, so recompositions
                // reuse it until the callback changes.
                row.forEach { d -> PadButton(d, remember(d, onDigit) { { onDigit(d) } }) }
            }
            Spacer(Modifier.height(8.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember has no keys here, so this lambda keeps the pinState and showError objects
            // from the first composition.
            val onDelete = remember {
                {
                    // On an empty PIN dropLast returns an empty string, so the press then only
                    // clears the error.
                    pinState.value = pinState.value.dropLast(1)
                    showError.value = false
                }
            }
            PadButton("← apagar", onDelete)
            PadButton("Cancelar", remember(onCancel) { { onCancel() } })
        }
    }
}
