package app.ui.pair

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.activation2.deviceActivationTask
import app.ui.browse.StreamUiHelpers
import app.ui.glow.ColorBackground
import app.ui.glow.ThemeColors
import app.ui.navigation.ScreenCalls
import com.sybeto.app.core.DeviceInfo

/** Tela de ativacao: o QR com o MAC e a chave do aparelho, e o pareamento rodando ate a aprovacao. */
@Composable
fun PairContent(onPaired: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // The activation task writes its progress here; it starts empty, so nothing shows until it
    // reports.
    val status = remember { mutableStateOf("") }
    val done = remember { mutableStateOf(false) }
    // Keyed on Unit: activation starts once per entry into composition and is cancelled when the
    // screen leaves.
    LaunchedEffect(Unit) {
        // The task returns a block that is run with this effect's scope, so it is cancelled along
        // with it.
        deviceActivationTask(DeviceInfo.macAddress(context), DeviceInfo.deviceKey(context), context, onPaired, status, done)(this)
    }
    BackHandler(onBack = onBack)
    Box(Modifier.fillMaxSize().background(ColorBackground)) {
        Text(status.value, Modifier.align(Alignment.BottomCenter).padding(24.dp), color = ThemeColors.secondaryText)
        // Drawn after the status text, so it sits above it in the Box.
        StreamUiHelpers.QrCodeDialog(onBack, currentComposer, 0)
    }
}

fun PairScreen(onPaired: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) =
    ScreenCalls.pair(onPaired, onBack, composer, changed)
