package com.sybeto.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.disposeContent
import app.endApp
import app.stepUntil
import app.ui.navigation.NavGraphContent
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.ApkInstaller
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.AppState
import com.sybeto.app.core.Subscription
import kotlinx.coroutines.Job
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update dialog on home, picture-in-picture on leaving (the cast button is in LiveScreenTest). */
@RunWith(RobolectricTestRunner::class)
class UpdatePipCastTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        @JvmStatic @AfterClass fun stop() = backend.stop()
    }

    @get:Rule val compose = createComposeRule()
    @After fun end() = compose.endApp()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val started get() = shadowOf(context as Application)

    /** A planted licence date keeps home's activation overlay away. */
    @Before
    fun planted() {
        AppSettings.expDate.value = 1_900_000_000L
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun homeOffersTheUpdateDownloadsAndInstalls() {
        ApiClient.baseUrl = backend.baseUrl()
        ApkInstaller.externalApkFile(context).delete()
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        compose.mainClock.autoAdvance = false
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "home", builder = NavGraphContent(nav, 0, context) as NavGraphBuilder.() -> Unit)
        }
        compose.stepUntil("the offer") { compose.onAllNodesWithText("1.0.48").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Correcoes na guia de programacao.").assertExists()
        compose.onAllNodesWithText("INSTALAR")[0].performClick()
        compose.stepUntil("the installer") { started.peekNextStartedActivity() != null }
        val install = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        compose.onNodeWithText("Download 100%").assertExists()
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/backend/sybeto-update.apk")), ApkInstaller.externalApkFile(context).readBytes())
        compose.onNodeWithText("FECHAR").performClick()
        compose.stepUntil("the dialog closed") { compose.onAllNodesWithText("1.0.48").fetchSemanticsNodes().isEmpty() }
        assertNull(AppState.pendingUpdate.value)
    }

    @Test
    fun pipOnlyWithAPlayerOnANarrowScreen() {
        ApiClient.baseUrl = backend.baseUrl()
        val pm = shadowOf(context.packageManager)
        fun leave(player: Boolean, qualifiers: String, feature: Boolean = true): Boolean {
            pm.setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, feature)
            RuntimeEnvironment.setQualifiers(qualifiers)
            AppSettings.setParentalEnabled(player)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().userLeaving()
            return activity.get().isInPictureInPictureMode.also { activity.get().disposeContent(); activity.pause().stop().destroy() }
        }
        assertTrue(leave(true, "w640dp-h360dp"))
        assertFalse(leave(false, "w640dp-h360dp"))
        assertFalse(leave(true, "w1280dp-h720dp"))
        assertFalse(leave(true, "w640dp-h360dp", feature = false))
    }
}
