/*
 * Runs one of four actions picked by kind on an argument whose type depends on kind: wrapping an
 * audio effect in a ReleaseEffect, choosing a season, or setting a loader's finished flag.
 */
package app.playback

import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import androidx.compose.runtime.DisposableEffectScope
import app.effects.ReleaseEffect
import app.media.MediaLoader
import app.vod.SeriesViewModel

class AudioEffectLambda(
    val target: Any?,  // audio effect, view model or loader
    val kind: Int      // 0 = LoudnessEnhancer effect, 1 = Equalizer effect, 2 = select season, else = mark loader on IOException
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ReleaseEffect(p1 as DisposableEffectScope, target as LoudnessEnhancer, 5)
        1 -> ReleaseEffect(p1 as DisposableEffectScope, target as Equalizer,        6)
        2 -> {
            val season = p1 as String
            val selected = (target as SeriesViewModel).selectedSeasonKey
            // Writing only when the key differs skips a redundant state write when the season
            // already selected is picked again.
            if (selected.value != season) {
                selected.value = season
            }
            Unit
        }
        else -> {
            (target as MediaLoader).finished = true
            Unit
        }
    }
}
