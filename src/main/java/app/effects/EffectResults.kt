package app.effects

import android.media.MediaRouter
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

/** Releases what an effect created when it leaves: 5 = LoudnessEnhancer, 6 = Equalizer, 7 = the player. */
class ReleaseEffect(val target: Any, val kind: Int) : DisposableEffectResult {
    constructor(scope: DisposableEffectScope, target: Any, kind: Int) : this(target, kind)

    override fun dispose() {
        when (kind) {
            5 -> (target as LoudnessEnhancer).release()
            6 -> (target as Equalizer).release()
            else -> (target as ExoPlayer).release()
        }
    }
}

/** Takes the route callback off the media router when the effect leaves. */
class RouterDisposable(scope: DisposableEffectScope, val router: MediaRouter, val callback: MediaRouter.Callback) : DisposableEffectResult {
    override fun dispose() = router.removeCallback(callback)
}
