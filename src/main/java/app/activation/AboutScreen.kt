/*
 * Renders a scrollable, centered panel of Portuguese notices about who is responsible for listed
 * content and what the crash diagnostics send, followed by controls that depend on `accepted`. The
 * caller owns all decisions through `onAccept` and `onDismiss`. The only value the screen reads on
 * its own is `AppSettings.termsAcceptedAt`, which supplies the acceptance date shown under the
 * close button.
 */
package app.activation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.glow.ThemeColors
import app.ui.glow.GlowButton
import app.ui.glow.glowPanel
import com.sybeto.app.core.AppSettings

@Composable
fun AboutScreen(accepted: Boolean, onAccept: () -> Unit, onDismiss: () -> Unit) {
    // The panel takes 92% of the parent width and is capped at 90% of the screen height: a
    // 720dp-tall screen gives a 648dp limit. Beyond that the content scrolls. Padding comes after
    // `verticalScroll`, so the 28dp inset scrolls along with the text instead of staying fixed.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.92f)
            .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.9f).dp)
            .glowPanel(RoundedCornerShape(20), true, Color(0xFF0A0A0A))
            .verticalScroll(rememberScrollState())
            .padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Sobre o conteúdo",
            color = Color.White,
            fontSize = app.ui.series.Sizes.sp(22),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(14.dp))
        Text(
            "O NovaPlay é um reprodutor de mídia. Ele não fornece, não hospeda e não distribui conteúdo: tudo o que aparece aqui vem da lista cadastrada por você ou por quem vende o seu acesso.",
            color = ThemeColors.muted,
            fontSize = app.ui.series.Sizes.sp(15),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "A responsabilidade pelo conteúdo, pela origem e pelos direitos das listas é de quem as cadastra. O NovaPlay não se responsabiliza pelo material acessado através delas.",
            color = ThemeColors.muted,
            fontSize = app.ui.series.Sizes.sp(15),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "Ao continuar, você declara que tem direito de usar as listas cadastradas neste aparelho.",
            color = Color.White,
            fontSize = app.ui.series.Sizes.sp(15),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "Diagnóstico: quando o app apresenta uma falha, ele envia ao suporte um relatório com o modelo do aparelho, a versão do app, o servidor em uso e os últimos passos até o erro. A senha da sua lista nunca é enviada, e nada é enviado quando está tudo funcionando.",
            color = ThemeColors.muted,
            fontSize = app.ui.series.Sizes.sp(13),
            textAlign = TextAlign.Center
        )
        // The text above is identical in both branches; only the controls below change with
        // `accepted`.
        Spacer(Modifier.height(22.dp))

        // The main button takes the initial focus
        if (!accepted) {
            GlowButton("Fechar", onDismiss, Modifier.focusRequester(remember { FocusRequester() }))
            // A timestamp of 0 or less counts as never accepted, so the date line is skipped
            // entirely.
            val acceptedAt = AppSettings.termsAcceptedAt.value
            if (acceptedAt > 0L) {
                Spacer(Modifier.height(14.dp))
                // Treats the stored value as epoch milliseconds and formats it as day/month/year
                // plus 24-hour time with a Brazilian Portuguese locale, in the device's default
                // time zone. A new formatter is built on every recomposition of this branch.
                Text(
                    "Aceito neste aparelho em " +
                        java.text.SimpleDateFormat("dd/MM/yyyy 'às' HH:mm", java.util.Locale("pt", "BR"))
                            .format(java.util.Date(acceptedAt)),
                    color = ThemeColors.muted,
                    fontSize = app.ui.series.Sizes.sp(12),
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // When `accepted` is true, the primary action is acceptance, and leaving is offered
            // only as the smaller "Sair" text below.
            GlowButton("Li e aceito", onAccept, Modifier.focusRequester(remember { FocusRequester() }))
            Spacer(Modifier.height(12.dp))
            // `clickable` is applied before `padding`, so the 8dp padding counts as part of the
            // tap target around the label.
            Text(
                "Sair",
                modifier = Modifier.clickable { onDismiss() }.padding(8.dp),
                color = ThemeColors.muted,
                fontSize = app.ui.series.Sizes.sp(14)
            )
        }
    }
}
