package app.ui.livetv

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.endApp
import app.stepUntil
import app.ui.navigation.ComposeStyles
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import panel.PanelServer

/** Adult mode 2 ("Pedir PIN") on the live route (threeStyle): the adult category opens only with the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class AdultPinTest {
    companion object {
        val panel: PanelServer = PanelServer(Path.of("stubs/panel/panel-data.txt")).start(0)
        @JvmStatic @AfterClass fun stop() = panel.stop()
    }

    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * AppSettings outlives the test, so adult mode goes back to 0, and the next tests start with
     * adult content hidden.
     */
    @After fun end() { compose.endApp(); AppSettings.setAdultMode(0) }

    fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
    fun shows(text: String) = compose.stepUntil(text) { count(text) > 0 }
    /**
     * The clock does not run by itself here, so each tap is followed by one frame to apply it.
     */
    fun tap(text: String) { compose.onAllNodesWithText(text).onFirst().performClick(); compose.mainClock.advanceTimeByFrame() }
    fun pin(digits: String) = digits.forEach {
        // Digits are matched only inside the dialog, because the same digit text can also appear
        // elsewhere on screen, such as a category count.
        compose.onAllNodes(hasText("$it") and hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.mainClock.advanceTimeByFrame()
    }

    @Test
    fun anAdultCategoryAsksThePinAndOpensOnlyWithTheRightOne() {
        // Dropping the cached catalogue makes the login load it fresh from the panel.
        CatalogCache.loaded = false
        CatalogCache.active = false
        AppSettings.setAdultMode(2)
        AppSettings.adultPin = "1234"
        // The first value of the result is whether the login succeeded.
        assertTrue(runBlocking { AppState.authenticateFirstAvailable(arrayListOf(panel.baseUrl()), "demo", "demo123") }.first)
        compose.mainClock.autoAdvance = false
        // The live route's layout is composed directly, without the app's navigation.
        compose.setContent { ComposeStyles.threeStyle.invoke({ _: Boolean -> }, currentComposer, 0) }
        shows("Adultos +18")
        tap("Notícias")
        // Opening Notícias first gives a known state with the adult channel off screen before the
        // adult category is tried.
        compose.stepUntil("news only") { count("Canal Noite") == 0 }
        tap("Adultos +18")
        shows("Conteúdo protegido")
        // A wrong PIN keeps the category shut.
        pin("1235")
        shows("PIN incorreto.")
        assertEquals(0, count("Canal Noite"))
        pin("1234")
        shows("Canal Noite")
        // The right PIN closes the prompt and lists only the adult category's channel.
        assertEquals(listOf(0, 0), listOf(count("Conteúdo protegido"), count("Jornal 24h")))
        // leaving mode 2 locks again
        AppSettings.setAdultMode(1)
        AppSettings.setAdultMode(2)
        // Going to another category and back asks for the PIN again.
        tap("Notícias")
        tap("Adultos +18")
        shows("Conteúdo protegido")
    }
}
