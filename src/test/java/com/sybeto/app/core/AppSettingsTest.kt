package com.sybeto.app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun settersClampAndPersist() {
        AppSettings.appContext = context
        AppSettings.setAudioGainMb(2500)
        AppSettings.setAudioBassCutMb(-5)
        AppSettings.setAdultPin("12a345")
        AppSettings.adultUnlocked.value = true
        AppSettings.setAdultMode(5)
        AppSettings.setAdultMode(1)
        val p = context.getSharedPreferences("sybeto_settings", Context.MODE_PRIVATE)
        assertEquals(2000, p.getInt("audio_gain_mb", -1))
        assertEquals(0, p.getInt("audio_bass_cut_mb", -1))
        assertEquals("1234", p.getString("adulto_pin", null))
        assertEquals(1, p.getInt("adulto_modo", -1))
        assertFalse(AppSettings.adultUnlocked.value)
    }
}
