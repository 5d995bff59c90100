/*
 * On each lifecycle resume while the install step is "autorizar", it checks whether package
 * installs are now allowed. If so, it resets the step to "inicio", clears the error, marks
 * installs allowed and launches the update download in the given scope.
 */
package app.session

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InstallPermissionObserver(
    private val installStep: MutableState<String>,
    private val installAllowed: MutableState<Boolean?>,
    private val errorMessage: MutableState<String?>,
    private val sessionState: MutableState<Int>,
    private val retryCount: MutableState<Int>,
    private val scope: CoroutineScope,
    private val appContext: Context,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // ao voltar para o app no passo 'autorizar', segue se a instalação já foi permitida
        if (installStep.value == "autorizar") {
            // Before API 26 there is no per-app install permission, so installs count as allowed.
            val canInstall = if (Build.VERSION.SDK_INT >= 26) {
                // A failing permission query counts as not allowed, which leaves the step
                // unchanged for the next resume.
                runCatching { appContext.packageManager.canRequestPackageInstalls() }.getOrDefault(false)
            } else true
            if (canInstall) {
                // The state is reset before the launch so the download starts from a clean step
                // with no stale error.
                installStep.value = "inicio"
                installAllowed.value = true
                errorMessage.value = null
                // The job receives the launched coroutine's scope as its argument.
                scope.launch { DownloadUpdateJob(appContext, sessionState, installAllowed, errorMessage, retryCount, installStep)(this) }
            }
        }
    }
}
