package app.license

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.DiagnosticReportJob

/** Sends a diagnostic report requested by the client and writes "ok" or
 *  "erro" to [resultState]. */
 suspend fun clientRequestTask(
    context: Context,
    resultState: MutableState<String?>,
) {
    val token = context.applicationContext
        .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
        .getString("device_token", null)
    // Without a device token, nothing is sent.
    if (token == null) {
        resultState.value = "erro"
        return
    }
    // A thrown exception counts as failure, the same as send returning false.
    val ok = runCatching {
        DiagnosticReportJob.send(
            token,
            context,
            "pedido pelo cliente",
            false,
        )
    }.getOrDefault(false)
    resultState.value = if (ok) "ok" else "erro"
}
