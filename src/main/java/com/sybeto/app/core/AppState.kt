package com.sybeto.app.core

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import app.session.ConnectionCheck
import app.session.LicenseFetcher
import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Estado global do cliente Xtream IPTV.
 * Guarda host, credenciais, dados da linha e a API em uso.
 */
object AppState {
    var isAuthenticated = false
    var currentHost: String? = null
    var currentUser: String? = null
    var currentPassword: String? = null
    var expDate: String? = null
    var maxConnections: String? = null
    var activeCons: String? = null
    var api: XtreamApi? = null
    var player: MediaPlayer? = null

    /**
     * Mede a latencia dos hosts e tenta autenticar, em ordem, nos ate 6
     * primeiros candidatos (9s por tentativa). O primeiro host que
     * autentica a linha passa a ser o atual e retorna (true, ping).
     * Se nenhum autenticar, adota o primeiro candidato e retorna false.
     */
    suspend fun authenticateFirstAvailable(
        hosts: ArrayList<String>,
        username: String,
        password: String
    ): Pair<Boolean, Long?> {
        // Mede a latencia de cada host
        val probed = withContext(Dispatchers.IO, LatencyProbe(hosts, null) as suspend CoroutineScope.() -> List<Best>)
        // Order comes from LatencyProbe.testAll. When it returns nothing, hosts keep their given
        // order and have no ping.
        val candidates = if (probed.isNotEmpty()) {
            probed.map { it.baseUrl to it.pingMs }
        } else {
            // Sem medicoes: usa a lista original, sem ping
            hosts.map { it to null as Long? }
        }
        val attempts = candidates.take(6)
        for ((url, ping) in attempts) {
            val normalized = ApiFactory.normalizeBaseUrl(url)
            val testApi = ApiFactory.createApi(normalized)
            // A timeout gives null and counts as a failed attempt. In the worst case 6 attempts of
            // 9s take 54s.
            val user = withTimeoutOrNull(9000) {
                AuthUserInfoLoader(testApi, username, password)(this)
            }
            // A line counts as valid when auth is 1 or an expiry date is present.
            if (user != null && (user.auth == 1 || !user.expDate.isNullOrBlank())) {
                currentHost = normalized
                currentUser = username
                currentPassword = password
                api = testApi
                // Blank fields keep the values from an earlier login.
                if (!user.expDate.isNullOrBlank()) expDate = user.expDate
                if (!user.maxConnections.isNullOrBlank()) maxConnections = user.maxConnections
                if (!user.activeCons.isNullOrBlank()) activeCons = user.activeCons
                AppLog.log(
                    'i',
                    "Conexão",
                    "autenticou em $normalized (${candidates.indexOfFirst { it.first == url } + 1}º da fila, ping ${ping ?: -1} ms)"
                )
                return true to ping
            }
        }
        AppLog.log('x', "Conexão", "nenhum dos ${attempts.size} hosts autenticou a linha")
        // The first candidate is adopted without authenticating, so api and credentials are set
        // even on failure.
        candidates.firstOrNull()?.let { (url, ping) ->
            val first = ApiFactory.normalizeBaseUrl(url)
            currentHost = first
            currentUser = username
            currentPassword = password
            api = ApiFactory.createApi(first)
            return false to ping
        }
        // Reached only when there are no candidates, leaving the previous state untouched.
        return false to null
    }

    /**
     * Reautentica no host atual com ate 3 tentativas e pausa de 1,5s entre
     * elas, atualizando validade, maximo de conexoes e conexoes ativas.
     */
    suspend fun retryAuthenticate(): Boolean {
        // Requires an earlier call that set api and credentials; without them it returns false and
        // makes no request.
        val currentApi = api ?: return false
        val user = currentUser ?: return false
        val pass = currentPassword ?: return false
        repeat(3) { attempt ->
            try {
                val res = currentApi.authenticate(user, pass)
                val ui = res.userInfo
                if (ui != null) {
                    val refreshedExp = ui.expDate.orEmpty()
                    val refreshedMax = ui.maxConnections.orEmpty()
                    // A reply with neither expiry nor max connections counts as a failure and is
                    // retried.
                    if (refreshedExp.isNotBlank() || refreshedMax.isNotBlank()) {
                        if (refreshedExp.isNotBlank()) expDate = refreshedExp
                        if (refreshedMax.isNotBlank()) maxConnections = refreshedMax
                        if (!ui.activeCons.isNullOrBlank()) activeCons = ui.activeCons
                        return true
                    }
                }
            } catch (_: Throwable) {
                // Falha nesta tentativa; segue para a proxima
            }
            // The pause runs only between attempts: at most 2 pauses, 3s in total.
            if (attempt < 2) delay(1500L)
        }
        return false
    }

    /** O mesmo login de [authenticateFirstAvailable], pelo nome que a ativacao usa. */
    suspend fun setAppState(hosts: ArrayList<String>, username: String, password: String): Pair<Boolean, Long?> =
        authenticateFirstAvailable(hosts, username, password)

    /** Aviso da home: nada no app o fornece, entao nao ha aviso. */
    suspend fun fetchNotice(): String? = null

    /**
     * Carga da home: sem sessao, entra na linha e nos hosts que o servidor da a este aparelho
     * (device/check com o token guardado). Com a licenca recusada nada muda.
     */
    suspend fun load(context: Context) {
        if (api != null) return
        val token = context.applicationContext.getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
            .getString("device_token", null) ?: return
        val check = ApiClient.deviceCheck("0.1.46", token)
        val user = check.line?.username
        val pass = check.line?.password
        if (check.ok && user != null && pass != null && check.hosts.isNotEmpty()) setAppState(check.hosts, user, pass)
    }

    /** ATUALIZAR: entra de novo e busca o catalogo inteiro outra vez, sem o snapshot. */
    suspend fun reload(context: Context) {
        if (api == null) load(context) else retryAuthenticate()
        CatalogCache.loaded = false
        runCatching { CatalogCache.cacheFile(context.applicationContext).delete() }
        ConnectionCheck(context.applicationContext, mutableStateOf(0)).run()
    }

    /** Versao nova oferecida pela verificacao; a home mostra o dialogo de atualizacao enquanto houver. */
    val pendingUpdate = mutableStateOf<AppRelease?>(null)

    /** Verifica no servidor se ha versao nova do app. */
    suspend fun checkForUpdates(context: Context) = LicenseFetcher(pendingUpdate).run()

    /** Ao vivo na tela (o player de canais aberto). */
    @JvmField val liveMode = mutableStateOf(false)

    @JvmStatic fun setLiveMode(value: Boolean) { liveMode.value = value }
}
