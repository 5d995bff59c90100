/*
 * A card that shows how many days remain on the plan and the expiry date as passed in, with one
 * button that calls onDismiss.
 */
package app.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.GlowButton
import app.ui.glow.ThemeColors
import app.ui.glow.glowBackground
import androidx.compose.material3.Text

@Composable
fun ExpiryWarningContent(daysLeft: Int, expiryDate: String, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .glowBackground(RoundedCornerShape(20.dp), true, Color(0xFF0A0A0A), 20.dp)
            .padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only 1 gets the "tomorrow" wording; any other value, including 0 or negatives, reads as
        // "in N days".
        Text(
            text = if (daysLeft == 1) "Seu plano vence AMANHÃ!" else "Seu plano vence em $daysLeft dias",
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(10.dp))
        // expiryDate is inserted verbatim, with no formatting.
        Text(
            text = "Vencimento: $expiryDate. Renove com seu revendedor para não ficar sem acesso.",
            color = ThemeColors.textSecondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(22.dp))
        // Dismissal is left entirely to the caller, since the card holds no state.
        GlowButton(label = "OK, entendi", onClick = onDismiss)
    }
}
