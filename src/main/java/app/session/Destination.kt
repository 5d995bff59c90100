package app.session

import androidx.compose.ui.graphics.vector.ImageVector

/** Um bloco ou atalho da home: titulo, icone (ou imagem [iconRes]) e o que faz ao ser escolhido. */
data class Destination(
    val title: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
    val iconRes: Int? = null,
)
