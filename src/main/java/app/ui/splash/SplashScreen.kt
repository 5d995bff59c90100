package app.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.glow.ColorBackground
import app.ui.navigation.ScreenCalls
import com.sybeto.app.R
import kotlinx.coroutines.delay

/** Abertura: mostra o logo do app e segue para a home. */
@Composable
fun SplashContent(onDone: () -> Unit) {
    LaunchedEffect(Unit) {
        delay(1000)
        onDone()
    }
    Box(Modifier.fillMaxSize().background(ColorBackground), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.logo), contentDescription = "Sybeto", modifier = Modifier.size(160.dp))
    }
}

fun SplashScreen(onDone: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    ScreenCalls.splash(onDone, composer, changed)
