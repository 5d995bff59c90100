/*
 * Shows the activation panel when a device cannot play. It picks a title and message from
 * DeviceStatus.reason, optionally shows a code image, prints the MAC and key, and ends with one
 * confirm button. It only reads state and calls onConfirm.
 */
package app.activation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.GlowButton
import app.ui.glow.ThemeColors
import app.ui.glow.largeShape
import app.ui.glow.mediumShape
import app.ui.glow.panelBackground
import app.ui.panel.panelBehavior
import app.ui.panel.rememberPanelBehavior
import com.sybeto.app.core.DeviceStatus

/**
 * When bitmap is null, the white image box and its spacer are skipped entirely. mac and key are
 * printed exactly as passed in.
 */
@Composable
fun ActivationCodeContent(
    bitmap: Bitmap?,
    onConfirm: () -> Unit,
    mac: String,
    key: String,
) {
    // Any reason that matches none of the keys below, including null, falls through to the else
    // branch with the not-activated texts.
    val status = DeviceStatus.reason.value
    // Each reason key maps to a title and body pair. For example, "bloqueado" gives a body that
    // does not mention the code, yet the code image is still drawn whenever bitmap is non-null.
    val (titulo, corpo) = when (status) {
        "licenca_vencida" -> "Licença vencida" to
            "O acesso deste aparelho venceu. Fale com quem vendeu o seu acesso para renovar. Se ele pedir, mostre o código abaixo."
        "sessao_invalida" -> "Sessão encerrada" to
            "A sessão deste aparelho foi encerrada. Mostre o código abaixo para reativar."
        "sem_playlist" -> "Playlist não cadastrada" to
            "Este aparelho já está reconhecido, mas ainda não tem uma lista de canais cadastrada. Mostre o código abaixo para quem vendeu o seu acesso — em segundos ele libera."
        "bloqueado" -> "Aparelho bloqueado" to
            "Este aparelho está bloqueado. Fale com quem vendeu o seu acesso."
        else -> "Aparelho não ativado" to
            "Este aparelho ainda não foi ativado. Mostre o código abaixo para quem vendeu o seu acesso — ele escaneia e libera na hora."
    }

    // Modifier order matters here. clip comes before panelBackground so the painted background
    // stays within largeShape, and padding comes after so the 24dp inset falls inside the panel.
    // Width is capped at 460dp.
    Column(
        modifier = Modifier
            .widthIn(max = 460.dp)
            .clip(largeShape)
            .panelBackground(largeShape)
            .padding(24.dp)
            .panelBehavior(rememberPanelBehavior()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(titulo, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        Text(corpo, color = ThemeColors.secondaryText, fontSize = 14.sp)
        Spacer(Modifier.height(18.dp))

        if (bitmap != null) {
            // The white, 10dp-padded, rounded backing places the code image on a light margin.
            Box(
                modifier = Modifier
                    .clip(mediumShape)
                    .background(Color.White)
                    .padding(10.dp),
            ) {
                // The image is drawn at a fixed 200dp square, whatever the bitmap's pixel size.
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Código de ativação",
                    modifier = Modifier.size(200.dp),
                )
            }
            Spacer(Modifier.height(14.dp))
        }

        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            Text("MAC: $mac", color = ThemeColors.mutedText, fontSize = 12.sp)
            Text("Chave: $key", color = ThemeColors.mutedText, fontSize = 12.sp)
        }

        Spacer(Modifier.height(18.dp))
        // The button only forwards to onConfirm; closing the panel is left to the caller.
        GlowButton("Entendi", onConfirm, fontSize = 15.sp)
    }
}
