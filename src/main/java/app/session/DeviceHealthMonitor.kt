/*
 * Loops forever in a coroutine, scanning the in-memory log for level 'x' entries. When such an
 * entry exists and the last flush was at least 30 minutes ago, it runs a diagnostic report job on
 * the IO dispatcher with the stored device token.
 */
package app.session

import android.content.Context
import com.sybeto.app.core.AppLog
import com.sybeto.app.core.DiagnosticReportJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DeviceHealthMonitor(private val context: Context) {

    suspend fun run() {
        // The first check happens 90 seconds after start.
        delay(90_000)
        while (true) {
            // Scans the shared log under AppLog.lock so the read does not race with writers.
            val hasError = synchronized(AppLog.lock) {
                AppLog.recentLogs.any { it.level == 'x' }
            }
            // envia relatório só se houver erro no log e o último envio tiver mais de 30 min
            if (hasError && System.currentTimeMillis() - AppLog.lastFlushMillis >= 1_800_000L) {
                val token = context.applicationContext
                    .getSharedPreferences("sybeto_panel", Context.MODE_PRIVATE)
                    .getString("device_token", null)
                // Without a stored device token, nothing is sent.
                if (token != null) {
                    // Report failures are ignored so the loop keeps running.
                    runCatching {
                        withContext(Dispatchers.IO, DiagnosticReportJob(token, context, "falha detectada pelo app", true))
                    }
                }
            }
            // Rechecks every two minutes; cancellation is the only exit.
            delay(120_000)
        }
    }
}
