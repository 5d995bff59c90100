package app.activation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.ThemeColors
import app.ui.glow.mediumShape
import app.ui.glow.panelCard

/** Chip de categoria: icone, nome e contagem; o selecionado fica destacado. */
@Composable
fun CategoryChip(name: String, selected: Boolean, focusRequester: FocusRequester?, onClick: () -> Unit, count: Int?, icon: ImageVector) {
    val color = if (selected) ThemeColors.accent else ThemeColors.TextPrimary
    Row(
        (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .fillMaxWidth().panelCard(mediumShape, selected).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = color)
        Spacer(Modifier.width(8.dp))
        Text(name, Modifier.weight(1f), color = color, fontSize = 14.sp)
        if (count != null) Text("$count", color = ThemeColors.textMuted, fontSize = 12.sp)
    }
}
