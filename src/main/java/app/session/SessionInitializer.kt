/*
 * Fills the process-wide SessionCache: device info once, and a network score collected on IO until
 * a run succeeds.
 */
package app.session

import android.content.Context
import com.sybeto.app.core.DeviceInfo
import com.sybeto.app.core.NetworkInfoCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SessionCache

class SessionInitializer(private val context: Context) {

    suspend fun run() {
        if (SessionCache.deviceInfo == null) {
            SessionCache.deviceInfo = DeviceInfo.getDeviceInfo(context)
        }
        // A cached score skips collection, while a failed run leaves it null so the next call
        // retries.
        if (SessionCache.netScore != null) return
        val netScore = runCatching {
            withContext(Dispatchers.IO) { NetworkInfoCollector(5, false).run() }
        }.getOrNull()
        if (netScore != null) {
            SessionCache.netScore = netScore
        }
    }
}
