package app.session

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.ApkInstaller
import com.sybeto.app.core.AppRelease
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.als.myapplication.UpdateManager
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Update check, download and install against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    companion object {
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        @JvmStatic @AfterClass fun stop() = backend.stop()
        /**
         * These bytes are what every download and install check below compares against.
         */
        val apk: ByteArray = Files.readAllBytes(Path.of("stubs/backend/sybeto-update.apk"))
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun updateOfferedAbove47Only() = runBlocking {
        ApiClient.baseUrl = backend.baseUrl()
        val offered = mutableStateOf<AppRelease?>(null)
        LicenseFetcher(offered).run()
        assertEquals(48, offered.value!!.versionCode)
        assertEquals("1.0.48", offered.value!!.versionName)
        assertEquals("Correcoes na guia de programacao.", offered.value!!.notes)
        val data = Files.createTempFile("release", ".txt")
        // A release at exactly 47 must not be offered.
        Files.writeString(data, "release\t47\t1.0.47\tsybeto-update.apk\tfalse\tigual\n")
        val same = BackendServer.start(0, data)
        ApiClient.baseUrl = same.baseUrl()
        val none = mutableStateOf<AppRelease?>(null)
        LicenseFetcher(none).run()
        // Stopped before the assert, so a failing assert does not leave this server running.
        same.stop()
        assertNull(none.value)
    }

    @Test
    fun downloadWritesApkWithProgressTo100() = runBlocking {
        val progress = mutableListOf<Int>()
        var done: Boolean? = null
        UpdateManager.downloadApk(context, backend.baseUrl() + "/apk/sybeto-update.apk", true, { progress += it }) { done = it }
        assertEquals(true, done)
        // A successful download reports 100 as its last progress.
        assertEquals(100, progress.last())
        assertArrayEquals(apk, ApkInstaller.externalApkFile(context).readBytes())
        // a missing APK fails and leaves no file behind
        UpdateManager.downloadApk(context, backend.baseUrl() + "/apk/outro.apk", true, { progress += it }) { done = it }
        assertEquals(false, done)
        // A failed download removes the partial file.
        assertFalse(ApkInstaller.externalApkExists(context))
    }

    @Test
    fun installerOpensOnlyAfterPermission() = runBlocking {
        ApiClient.baseUrl = backend.baseUrl()
        val app = shadowOf(context as Application)
        val pm = shadowOf(context.packageManager)
        val step = mutableStateOf("autorizar")
        val progress = mutableStateOf(0)
        val attempts = mutableStateOf(0)
        val error = mutableStateOf<String?>(null)
        val observer = InstallPermissionObserver(step, mutableStateOf(null), error, progress, attempts, this, context)
        // The owner only has to be passed in; its lifecycle is never moved.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        // back from settings without the permission: still waiting
        pm.setCanRequestPackageInstalls(false)
        observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertEquals("autorizar", step.value)
        assertNull(app.nextStartedActivity)
        // granted: the download resumes and the installer opens on the cached APK
        pm.setCanRequestPackageInstalls(true)
        observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        // The installer opens asynchronously, so this polls the started activities for up to ten
        // seconds.
        val install = withTimeout(10_000) { while (app.peekNextStartedActivity() == null) delay(20); app.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.sybeto.app.fileprovider", install.data!!.authority)
        // The content read through the provider URI must match the served APK byte for byte.
        assertArrayEquals(apk, context.contentResolver.openInputStream(install.data!!)!!.readBytes())
        assertEquals(100, progress.value)
        // Once the installer opens, the step goes back to its start and no error is set.
        assertEquals("inicio", step.value)
        assertNull(error.value)
        // without the permission the unknown-sources screen comes first
        pm.setCanRequestPackageInstalls(false)
        // install returns false when it opens the settings screen instead of the installer.
        assertFalse(ApkInstaller.install(context, ApkInstaller.externalApkFile(context)))
        val settings = app.nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertEquals("package:com.sybeto.app", settings.dataString)
        // Over the whole test, exactly one attempt is counted.
        assertTrue(attempts.value == 1)
    }
}
