package app.theme

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ThemeConfigTest {
    /** The app's theme sets no elevation overlay: off, its colours fall back to 0; the density is the screen's. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun readsTheThemeAndTheScreenDensity() {
        val config = ThemeConfig(ApplicationProvider.getApplicationContext())
        assertFalse(config.flagEnabled)
        assertEquals(listOf(0, 0, 0), listOf(config.cornerRadius, config.innerPadding, config.outerMargin))
        // xhdpi is twice the 160 dpi baseline, hence a density of 2.
        assertEquals(2f, config.density)
    }
}
