package app.playback

import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import com.sybeto.app.core.AppSettings
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bass cut and the loudness gain as the effect coroutines apply them. */
@RunWith(RobolectricTestRunner::class)
class AudioEffectsTest {
    private val scope = CoroutineScope(EmptyCoroutineContext)

    /** Four bands at 60 Hz, 230 Hz, 400 Hz and 1 kHz, levels allowed from -1000 to 1000 mB. */
    class FourBands : Equalizer(0, 0) {
        val levels = ShortArray(4)
        override fun getNumberOfBands(): Short = 4
        override fun getBandLevelRange() = shortArrayOf(-1000, 1000)
        override fun getCenterFreq(band: Short) = intArrayOf(60_000, 230_000, 400_000, 1_000_000)[band.toInt()]
        // Levels are recorded instead of applied, so the test reads what was set.
        override fun setBandLevel(band: Short, level: Short) { levels[band.toInt()] = level }
    }

    @Test
    fun bassCutByBandAndGainWithBoost() {
        val eq = FourBands()
        AppSettings.bassCutMb = 600
        EqualizerCoroutine(eq, null).invoke(scope, null)
        // With a cut of 600, the bands at 60 Hz and 230 Hz get -600, 400 Hz gets half (-300), and
        // 1 kHz is left at 0.
        assertEquals(listOf<Short>(-600, -600, -300, 0), eq.levels.toList())
        assertTrue(eq.enabled)
        AppSettings.bassCutMb = 1200
        EqualizerCoroutine(eq, null).invoke(scope, null)
        // A cut of 1200 is held at the range floor of -1000, while 400 Hz gets half of 1200, which
        // is -600.
        assertEquals(listOf<Short>(-1000, -1000, -600, 0), eq.levels.toList())
        AppSettings.bassCutMb = 0
        EqualizerCoroutine(eq, null).invoke(scope, null)
        assertEquals(listOf<Short>(0, 0, 0, 0), eq.levels.toList())
        // A zero cut resets every band and turns the equalizer off.
        assertFalse(eq.enabled)

        val loud = LoudnessEnhancer(0)
        AppSettings.gainMb = 1500
        AppSettings.boostEnabled.value = true
        LoudnessEffectCoroutine(loud, null).invoke(scope, null)
        // With boost on, a gain of 1500 gives a target of 2100, that is 600 mB more.
        assertEquals(2100f, loud.targetGain, 0f)
        AppSettings.gainMb = 0
        AppSettings.boostEnabled.value = false
        LoudnessEffectCoroutine(loud, null).invoke(scope, null)
        // With zero gain and boost off, the enhancer is turned off.
        assertFalse(loud.enabled)
    }
}
