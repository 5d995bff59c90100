/*
 * Runs one of several click or event actions chosen by index, with first and second holding that
 * action's objects; they are cast only when invoke runs, so a mismatched pairing fails there with
 * ClassCastException. Index 0 signs out: it resets the AppState session fields and the
 * CatalogCache collections, clears logs, history, the cache file, the panel keys and the encrypted
 * credentials, and then navigates to "pair". The other indices pick a sport, raise a Boolean
 * state, pause playback, forward a query or episode, or bump a retry count.
 */
package app.ui.navigation

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.security.crypto.EncryptedSharedPreferences
import app.sports.SportOption
import app.sports.SportsState
import app.vod.QueryHandler
import app.vod.SeriesViewModel2
import com.sybeto.app.core.AppLog
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.core.SessionStore
import com.sybeto.app.data.model.Episode
import crypto.CredentialMasterKey
import crypto.CredentialStore
import shared.DeviceUtils
import shared.RouteOptions
import storage.StorageHelper

/**
 * Each branch casts first and second differently: for example, index 0 expects a Context and a
 * NavController, and index 3 expects an ExoPlayer and a MutableState<Boolean>.
 */
class CredentialActions(
    val first: Any?,
    val index: Int,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        // This is declared outside the try so the wipe step below can tell whether the encrypted
        // store opened; it stays null when creation throws.
        var credentials: CredentialStore? = null
        when (index) {
            0 -> {
                val context = first as Context
                val navModel = second as NavController
                // Encerra a sessão: limpa estado, caches e credenciais e volta ao pareamento
                AppState.currentHost = null
                AppState.currentUser = null
                AppState.currentPassword = null
                AppState.expDate = null
                AppState.maxConnections = null
                AppState.activeCons = null
                AppState.api = null
                CatalogCache.loaded = false
                CatalogCache.liveCategories = emptyList()
                CatalogCache.liveStreams = emptyList()
                CatalogCache.liveStreamIndex = emptyMap()
                CatalogCache.vodCategories = emptyList()
                CatalogCache.vodStreams = emptyList()
                CatalogCache.vodStreamIndex = emptyMap()
                CatalogCache.seriesCategories = emptyList()
                CatalogCache.seriesList = emptyList()
                CatalogCache.seriesIndex = emptyMap()
                DeviceUtils.cachedProfile = null
                DeviceUtils.cachedSession = null
                synchronized(AppLog.lock) {
                    AppLog.recentLogs.clear()
                }
                HistoryStore.clear()
                // runCatching keeps a failed cache-file delete from stopping the rest of the
                // sign-out.
                runCatching { CatalogCache.cacheFile(context).delete() }
                // Only these three keys are removed from the private (mode 0) panel preferences,
                // so any other keys there survive, and apply() writes asynchronously.
                context.applicationContext.getSharedPreferences("sybeto_panel", 0).edit().remove("device_token").remove("act_status").remove("act_licenca_ate").apply()
                try {
                    // The store is opened with the master key and with AES256_SIV key and
                    // AES256_GCM value schemes; an Exception is logged and the sign-out carries
                    // on.
                    credentials = CredentialStore.create(CredentialMasterKey.getOrCreate(CredentialMasterKey.defaultSpec), context.applicationContext, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                } catch (anyException: Exception) {
                    Log.e("CredentialStore", "Falha ao abrir prefs cifradas; seguindo sem credenciais.", anyException)
                    runCatching { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) StorageHelper.deleteSecurePrefs(context.applicationContext) }
                }

                // Sem o store aberto, apaga o armazenamento cifrado diretamente
                runCatching {
                    // An open store has all its entries cleared; the runCatching wrapper lets
                    // navigation to pairing happen even if the wipe throws.
                    if (credentials != null) {
                        credentials.edit().clear().apply()
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        StorageHelper.deleteSecurePrefs(context.applicationContext)
                    }
                }

                val pairingNavigation = StreamNavigation(navModel, 1)

                navModel.navigate("pair", RouteOptions.create(pairingNavigation))
            }
            1 -> {
                val option = second as SportOption
                val viewModel = this.first as SportsState
                // The sport reloads only when the chosen id differs from the current one: tapping
                // the selected id does nothing, while a new id is stored first and then loaded.
                if (!option.id.equals(viewModel.selectedSport.value)) {
                    viewModel.selectedSport.value = option.id
                    viewModel.loadSport(option.id)
                }
            }
            2 -> {
                // With an active account, the Boolean state in second is set to true; with none,
                // the callback in first runs instead.
                if ((SessionStore.activeAccount.value as String?) != null) {
                    (second as MutableState<Boolean>).value = true
                } else {
                    (first as () -> Any?).invoke()
                }
            }
            3 -> {
                (second as MutableState<Boolean>).value = true
                (first as ExoPlayer).pause()
            }
            4 -> (first as QueryHandler).onQuery(second as String)
            5 -> (first as (Episode) -> Any?).invoke(second as Episode)
            else -> {
                (second as MutableState<Any?>).value = null
                // Every index above 5 lands here: second is reset to null and retryCount grows by
                // one, so 2 becomes 3.
                val viewModel = this.first as SeriesViewModel2
                viewModel.retryCount.value = viewModel.retryCount.value + 1
            }
        }
    }
}
