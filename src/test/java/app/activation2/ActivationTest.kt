package app.activation2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.DeviceInfo
import app.ui.livetv.LiveViewModelTest.Companion.settle
import com.sybeto.app.core.DeviceStatus
import com.sybeto.app.core.Subscription
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.stopPairingLoop
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence gate against the backend stand-in, which always refuses. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
         */
        val backend: BackendServer = BackendServer.start(0, Path.of("stubs/backend/backend-data.txt"))
        @JvmStatic @AfterClass fun stop() = backend.stop()
    }

    /**
     * Any test may start the process-wide pairing loop, so it is stopped after every test, not
     * only at class end.
     */
    @After fun end() = stopPairingLoop()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pairingLoopShowsEachRefusalAndNeverFinishes() = runBlocking {
        ApiClient.baseUrl = backend.baseUrl()
        // Each MAC maps to the message its own loop must end up showing.
        val expected = mapOf(
            "02:00:00:00:00:b1" to "Dispositivo bloqueado.",
            "02:00:00:00:00:b2" to "Licença vencida. Fale com seu revendedor.",
            "02:00:00:00:00:b3" to "Aparelho reconhecido! Cadastre a playlist no bot para liberar.",
            "02:00:00:00:00:b4" to "Aguardando ativação...",
        )
        var finished = false
        // Each device gets its own message state, so the four loops never overwrite one another.
        val messages = expected.keys.associateWith { mutableStateOf("") }
        val done = mutableStateOf(false)
        val jobs = expected.keys.map { mac ->
            launch(Dispatchers.Default) { deviceActivationTask(mac, "KEY1", context, { finished = true }, messages.getValue(mac), done)(this) }
        }
        // This polls until every loop shows its expected text. The timeout fails the test instead
        // of letting it hang.
        withTimeout(10_000) { while (expected.any { (mac, text) -> messages.getValue(mac).value != text }) delay(50) }
        // a device the backend forgot is registered again on the next poll
        backend.pairedKeys.remove("02:00:00:00:00:b4")
        // Two start posts naming b4 show that the loop registered that device again after its key
        // was dropped.
        withTimeout(10_000) { while (backend.posted["/api/pair/start"]!!.count { "b4" in it } < 2) delay(50) }
        jobs.forEach { it.cancelAndJoin() }
        // A refusal must never call the finish callback, set done, or store a device token.
        assertFalse(finished)
        assertFalse(done.value)
        assertNull(context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE).getString("device_token", null))

        // with no backend the loop says so and keeps trying
        ApiClient.baseUrl = "http://127.0.0.1:1"
        val offline = mutableStateOf("")
        val job = launch(Dispatchers.Default) { deviceActivationTask("02:00:00:00:00:b5", "KEY1", context, {}, offline, done)(this) }
        withTimeout(10_000) { while (offline.value != "Sem conexão com o servidor. Tentando...") delay(50) }
        job.cancelAndJoin()
    }

    @Test
    fun homeOverlayStartsThePairingOnce() {
        ApiClient.baseUrl = backend.baseUrl()
        val mac = DeviceInfo.macAddress(context)
        Subscription.startActivation(context)
        // The second call must not start another loop; the count below expects exactly one start.
        Subscription.startActivation(context)
        val starts = { backend.posted["/api/pair/start"].orEmpty().count { mac in it && DeviceInfo.deviceKey(context) in it } }
        // This also waits for the first status poll, so a second start, had one run, would already
        // have posted.
        settle { starts() > 0 && backend.requests.any { it.startsWith("GET /api/pair/status") && "key=" + DeviceInfo.deviceKey(context) in it } }
        assertEquals(1, starts())
    }

    @Test
    fun plantedLicenceIsReadAndRefusedOnRefresh() = runBlocking {
        ApiClient.baseUrl = backend.baseUrl()
        val prefs = context.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        // commit writes synchronously, so load sees these values.
        prefs.edit().putString("device_token", "token-de-teste").putLong("act_licenca_ate", 1_900_000_000L)
            .putString("act_status", "ativo").commit()
        Subscription.load(context)
        assertEquals(1_900_000_000L, Subscription.expiresAt)
        assertEquals(1_900_000_000L, AppSettings.expDate.value)
        assertEquals("ativo", DeviceStatus.reason.value)

        // device/check refuses: the stored status follows it and the licence date is dropped
        Subscription.refresh(context)
        assertEquals("nao_ativado", DeviceStatus.reason.value)
        assertNull(Subscription.expiresAt)
        assertEquals(0L, AppSettings.expDate.value)
        // Exactly one check is posted, and it carries only the app version field.
        assertEquals(listOf("{\"app_versao\":\"0.1.46\"}"), backend.posted["/api/device/check"])
    }
}
