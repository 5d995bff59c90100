package app.ui.pair

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.endApp
import app.stepUntil
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.DeviceInfo
import java.nio.file.Path
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pair route: the device's code with its MAC and key, and the pairing against a backend that refuses. */
@RunWith(RobolectricTestRunner::class)
class PairScreenTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        @JvmStatic @AfterClass fun stop() = backend.stop()
    }

    @get:Rule val compose = createComposeRule()
    @After fun end() = compose.endApp()

    @Test
    fun showsTheCodeAndPairsUntilRefused() {
        val context: Context = ApplicationProvider.getApplicationContext()
        ApiClient.baseUrl = backend.baseUrl()
        var paired = false
        compose.mainClock.autoAdvance = false
        // The first callback marks pairing as done; against a backend that refuses, it must never
        // run.
        compose.setContent { PairScreen({ paired = true }, {}, androidx.compose.runtime.currentComposer, 0) }
        fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        // The polling status shows once pairing has started.
        compose.stepUntil("the polling status") { shows("Aguardando ativação...") }
        assertTrue(shows("MAC: ${DeviceInfo.macAddress(context)}"))
        assertTrue(shows("Chave: ${DeviceInfo.deviceKey(context)}"))
        // The backend's refusal is shown as a status line.
        assertTrue(shows("Aparelho não ativado"))
        // The pair start request must carry this device's key in its body.
        assertTrue(backend.posted["/api/pair/start"]!!.any { DeviceInfo.deviceKey(context) in it })
        assertFalse(paired)
    }
}
