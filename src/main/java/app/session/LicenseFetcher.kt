/*
 * Fetches the latest release on IO and publishes it only if it has a non-blank APK URL and a
 * version code above 47. A failure or a null result leaves the state untouched.
 */
package app.session

import androidx.compose.runtime.MutableState
import com.sybeto.app.core.AppRelease
import com.sybeto.app.core.LatestReleaseFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenseFetcher(private val resultState: MutableState<AppRelease?>) {

    suspend fun run() {
        val release = runCatching {
            withContext(Dispatchers.IO, LatestReleaseFetcher(2))
        }.getOrNull()
        if (release != null && !release.apkUrl.isBlank() && release.versionCode > 47) {
            resultState.value = release
        }
    }
}
