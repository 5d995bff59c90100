package app.activation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.ColorPanel
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.Shape_SM
import app.ui.glow.ThemeColors
import app.ui.glow.glowBorder

/** Tecla do teclado de PIN; as teclas de uma linha dividem a largura por igual. */
@Composable
internal fun RowScope.PadButton(label: String, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier.weight(1f).height(48.dp)
            .onFocusChanged { focused = it.isFocused }
            .glowBorder(Shape_SM, focused)
            .clip(Shape_SM)
            .background(if (focused) ColorPrimaryFocused else ColorPanel)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = ThemeColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
