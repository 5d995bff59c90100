package app.ui.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.glow.ColorBackground
import app.ui.glow.ColorPanel
import app.ui.glow.ColorPrimary
import app.ui.glow.ColorTextActive

/** O NavHost do app: comeca no splash e declara as rotas de NavGraphContent. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavHost() {
    // Remembered, so the back stack survives recomposition.
    val navController = rememberNavController()
    val context = LocalContext.current
    // "splash" must match a route that NavGraphContent declares.
    NavHost(navController, "splash", builder = NavGraphContent(navController, 0, context) as NavGraphBuilder.() -> Unit)
}

/** O tema escuro do app em volta da superficie (ComposeStyles.oneStyle). */
@Composable
fun AppTheme() {
    // Only these five colors are set; every other color keeps its darkColorScheme default.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = ColorPrimary, background = ColorBackground, surface = ColorPanel,
            onBackground = ColorTextActive, onSurface = ColorTextActive,
        ),
    ) { ScreenCalls.surface(currentComposer) }
}
