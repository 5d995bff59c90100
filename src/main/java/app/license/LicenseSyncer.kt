/*
 * Refreshes license data in two stages that do not depend on each other. If a device_token is
 * stored in the sybeto_panel preferences, ApiClient.checkDevice is called, and a usable status is
 * saved to preferences and pushed to the status and license-until states. runCatching swallows any
 * exception and treats it as no response, so stored values and states keep their previous
 * contents. AppState.retryAuthenticate then runs in every case, and its details are copied into
 * the remaining states only when it returns true.
 */
package app.license

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.AppState
import com.sybeto.app.core.ApiClient
import kotlinx.coroutines.CoroutineScope

/** Re-validates the device against the server and updates the caller's reactive
 *  state, then re-authenticates through [AppState.retryAuthenticate] and
 *  refreshes the account details on success. */
 suspend fun CoroutineScope.syncLicense(
    context: Context,
    statusState: MutableState<String?>,
    licenseUntilState: MutableState<Long?>,
    expDateState: MutableState<String?>,
    maxConnectionsState: MutableState<String?>,
    activeConsState: MutableState<String?>,
) {
    val token = context.applicationContext
        .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        .getString("device_token", null)
    if (token != null) {
        val response = runCatching {
            ApiClient.checkDevice("0.1.46", token)
        }.getOrNull()
        if (response != null) {
            val status = response.status
            // A blank status or the literal "erro" is discarded, so act_status and both states
            // keep their earlier values.
            if (!status.isBlank() && status != "erro") {
                context.applicationContext
                    .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
                    .edit()
                    .apply {
                        if (status.isBlank()) remove("act_status")
                        else putString("act_status", status)
                        val until = response.licenseUntil
                        // A null, zero or negative licenseUntil removes act_licenca_ate instead of
                        // storing it, while the state below still receives the raw value, such as
                        // 0.
                        if (until != null && until > 0L) putLong("act_licenca_ate", until)
                        else remove("act_licenca_ate")
                        // Inside this block, apply() resolves to the Editor's own apply, which
                        // writes to disk asynchronously, so the states are updated without waiting
                        // for the save.
                        apply()
                    }
                statusState.value = status
                licenseUntilState.value = response.licenseUntil
            }
        }
    }
    // This also runs when there is no token or the device check failed.
    if (AppState.retryAuthenticate()) {
        expDateState.value = AppState.expDate
        maxConnectionsState.value = AppState.maxConnections
        activeConsState.value = AppState.activeCons
    }
}
