/*
 * Prefetches the catalog for the logged-in user. It then retries authentication only when no
 * expiry date is known, and increments a Compose counter on success so observers can react.
 */
package app.session

import android.content.Context
import com.sybeto.app.core.AppState
import com.sybeto.app.core.CatalogPrefetch
import androidx.compose.runtime.MutableState

class ConnectionCheck(private val context: Context, private val retryCounter: MutableState<Int>) {

    suspend fun run() {
        val api = AppState.api
        val username = AppState.currentUser
        if (api != null && username != null) {
            // Runs only when both an API and a user exist; a missing password is passed as an
            // empty string.
            CatalogPrefetch.prefetch(
                context,
                username,
                api,
                AppState.currentPassword ?: "",
                AppState.currentHost,
            )
        }
        val expDate = AppState.expDate
        // Returns if the expiry date is non-blank or there is no API, so a retry needs both a null
        // or blank date and an API.
        if (!(expDate == null || expDate.isBlank()) || api == null) return
        val success = AppState.retryAuthenticate()
        if (success) {
            retryCounter.value += 1
        }
    }
}
