@file:Suppress("UNCHECKED_CAST")

package screens

import android.content.Context
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.playback.AudioEffectLambda
import app.playback.ControllerViewFactory
import app.playback.EqualizerCoroutine
import app.playback.KeyAwarePlayerView
import app.playback.LoudnessEffectCoroutine
import app.playback.PlayerActionLambda
import app.playback.PlayerViewFactory
import app.playback.SystemBarsEffect
import app.playback.delayedHide
import app.ui.browse.StreamUiHelpers
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.Shape_MD
import androidx.compose.ui.draw.clip
import com.sybeto.app.core.AppSettings
import kotlinx.coroutines.CoroutineScope

// The app's lambda classes as the effect and view types Compose takes.
private fun ((Any?) -> Any?).effect() = this as DisposableEffectScope.() -> DisposableEffectResult
/**
 * These casts only relabel the app's lambda objects, which must already implement the matching
 * function type.
 */
private fun Any.block() = this as suspend CoroutineScope.() -> Unit
private fun <T : View> ((Any?) -> Any?).view() = this as (Context) -> T

/**
 * The ExoPlayer of the player screens, released when it leaves; it retries after errors
 * (PlayerErrorListener), pauses when the app stops and carries a LoudnessEnhancer and an Equalizer on its audio session, set
 * from the audio settings whenever they change.
 */
@Composable
fun rememberAppPlayer(): ExoPlayer {
    val context = LocalContext.current
    // Unkeyed: one player per call site while it stays composed. Release comes from the effects
    // below, not from remember.
    val player = remember { ExoPlayer.Builder(context).build() }
    // Keyed on player, so a new player disposes and re-runs both effects.
    DisposableEffect(player, PlayerActionLambda(player, 0).effect())
    DisposableEffect(player, PlayerActionLambda(player, 3).effect())
    // Pausa quando o app para (ON_STOP), pelo observador que NavGraphContent 5 registra.
    val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // Keyed on owner too, so a new lifecycle owner disposes the old effect and runs it again for
    // the new owner.
    DisposableEffect(owner, player, app.ui.navigation.NavGraphContent(owner, 5, player).effect())
    // A device without these effects gives null, which the effect coroutines skip.
    val loudness = remember(player) { runCatching { LoudnessEnhancer(player.audioSessionId) }.getOrNull() }
    // Built once per player; a throwing constructor yields null.
    val equalizer = remember(player) { runCatching { Equalizer(0, player.audioSessionId) }.getOrNull() }
    // Only a non-null effect gets its disposable effect.
    if (loudness != null) DisposableEffect(loudness, AudioEffectLambda(loudness, 0).effect())
    if (equalizer != null) DisposableEffect(equalizer, AudioEffectLambda(equalizer, 1).effect())
    // Keys are read at composition. A change seen on recomposition cancels the coroutine and
    // restarts it with the current values.
    LaunchedEffect(loudness, AppSettings.gainMb, AppSettings.boostEnabled.value, LoudnessEffectCoroutine(loudness, null).block())
    // Restarts when the equalizer or bassCutMb changes.
    LaunchedEffect(equalizer, AppSettings.bassCutMb, EqualizerCoroutine(equalizer, null).block())
    return player
}

/** Hides the system bars while [hide] is set, shows them again when it clears. */
@Composable
fun ImmersiveMode(hide: Boolean) {
    val view = LocalView.current
    // Each change of hide cancels the running effect and starts one for the new value.
    LaunchedEffect(view, hide, SystemBarsEffect(view, hide, null).block())
}

/**
 * The embedded player: the video with the channel name over it for 10 s, or [subtitle] when no
 * channel is chosen. It fills [modifier] with [fillSize], else keeps 16:9 (sized from the height
 * with [autoWidth]); [showControls] turns on the media3 controller.
 */
@Composable
fun PlayerScreen(
    player: ExoPlayer, hasChannel: Boolean, title: String?, subtitle: String, centerControls: Boolean,
    modifier: Modifier = Modifier, fillSize: Boolean = false, autoWidth: Boolean = true, showControls: Boolean = true,
) {
    // autoWidth is aspectRatio's matchHeightConstraintsFirst, so true sizes the 16:9 box from the
    // height.
    val size = if (fillSize) modifier else modifier.aspectRatio(16f / 9f, autoWidth)
    // A fresh true flag per title, so each new name shows again before it hides.
    val titleShown = remember(title) { mutableStateOf(true) }
    LaunchedEffect(title) { delayedHide(hasChannel, titleShown) }
    // Player on screen (the picture-in-picture gate) while something plays here; ModeAction clears it.
    DisposableEffect(hasChannel) { AppSettings.setParentalEnabled(hasChannel); app.vod.ModeAction(0) }
    // clip comes before background so the black fill follows Shape_MD's corners.
    Box(size.clip(Shape_MD).background(Color.Black), contentAlignment = if (centerControls) Alignment.Center else Alignment.TopStart) {
        if (!hasChannel) {
            LabelRow(subtitle, true)
        } else {
            PlayerSurface(player, Modifier.fillMaxSize(), flag = showControls)
            // align(TopStart) keeps the title top-left even when centerControls centres the rest.
            if (title != null && titleShown.value) Box(Modifier.align(Alignment.TopStart)) { LabelRow(title, false) }
        }
        // Transmitir para a TV, no canto de cima, enquanto algo toca.
        StreamUiHelpers.CastButton(0, currentComposer, hasChannel)
    }
}

/**
 * The media3 PlayerView. [callback] hears the controller's visibility when [mode] is set; [flag]
 * turns the controller on.
 */
@Composable
fun PlayerSurface(
    player: ExoPlayer, modifier: Modifier = Modifier, callback: ((Boolean) -> Unit)? = null, flag: Boolean = true, mode: Boolean = false,
) {
    val current = remember { mutableStateOf<Any?>(null) }
    // Written on every recomposition, so the view, built once, always calls the newest callback.
    current.value = callback
    // The factory runs once per AndroidView. The update lambda runs after it and again when state
    // it reads changes.
    AndroidView(PlayerViewFactory(player, flag, mode, current).view<PlayerView>(), modifier, PlayerActionLambda(player, 1) as (PlayerView) -> Unit)
}

/** The fullscreen player: up/down (and channel keys) go to [onPrev]/[onNext]; the controls follow the controller. */
@Composable
fun FullscreenPlayer(player: ExoPlayer, onPrev: () -> Unit, onNext: () -> Unit, title: String?) {
    val up = remember { mutableStateOf(onPrev) }
    val down = remember { mutableStateOf(onNext) }
    // Each recomposition swaps in the newest handlers, so the key view never calls stale ones.
    up.value = onPrev
    down.value = onNext
    // Typed Any? because the view writes it. Only exactly true shows the bar; null or any other
    // value hides it.
    val controls: MutableState<Any?> = remember { mutableStateOf(true) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            ControllerViewFactory(up, down, player, controls).view<KeyAwarePlayerView>(), Modifier.fillMaxSize(),
            PlayerActionLambda(player, 2) as (KeyAwarePlayerView) -> Unit,
        )
        if (controls.value == true) PlayerControls(player, onPrev, onNext, title)
    }
}

/** The bar over the fullscreen video: play state, channel name, previous and next. */
@Composable
fun PlayerControls(player: ExoPlayer, onPrev: () -> Unit, onNext: () -> Unit, title: String?) {
    // 0x99000000 is black at alpha 0x99 (153/255, about 60%).
    Row(Modifier.fillMaxWidth().background(Color(0x99000000)).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // playWhenReady is a plain getter, not state. The icon changes only when something else
        // recomposes this row.
        ToggleIndicator(player.playWhenReady)
        // weight(1f) gives the title all space the buttons leave; a null title shows empty.
        Box(Modifier.weight(1f)) { LabelRow(title ?: "", false) }
        IconButton(onPrev) { Icon(Icons.Filled.SkipPrevious, "Anterior", tint = ColorTextActive) }
        IconButton(onNext) { Icon(Icons.Filled.SkipNext, "Próximo", tint = ColorTextActive) }
    }
}

/** Playing or paused, as an icon. */
@Composable
fun ToggleIndicator(on: Boolean) {
    // A null description leaves the icon unannounced by accessibility services.
    Icon(if (on) Icons.Filled.PlayArrow else Icons.Filled.Pause, null, Modifier.padding(8.dp), tint = ColorTextActive)
}

/** One line of text over the video, [muted] in the muted colour. */
@Composable
fun LabelRow(text: String, muted: Boolean) {
    // maxLines = 1 cuts long names to a single line.
    Text(text, Modifier.padding(12.dp), color = if (muted) ColorTextMuted else ColorTextActive, maxLines = 1)
}
