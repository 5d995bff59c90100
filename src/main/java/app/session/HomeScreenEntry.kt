package app.session

import androidx.compose.runtime.Composer
import app.ui.navigation.ScreenCalls

/** A home (NavigationScreen) na forma que o conteudo das rotas chama. */
fun HomeScreen(
    onOpenLive: () -> Unit, onOpenMovies: () -> Unit, onOpenSeries: () -> Unit, onOpenSettings: () -> Unit,
    onOpenSearch: () -> Unit, onOpenSports: () -> Unit, composer: Composer, changed: Int,
) = ScreenCalls.home(onOpenLive, onOpenMovies, onOpenSeries, onOpenSettings, onOpenSearch, onOpenSports, composer, changed)

/** O tamanho do logo (LogoSize) em dp, como o ajuste de estado o le. */
val androidx.compose.ui.unit.Dp.size: Float get() = value
