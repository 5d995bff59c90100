package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** DisposableEffect result that removes [observer] from the [owner]'s lifecycle when it leaves. */
class RemoveObserverOnDispose(private val owner: Any?, private val kind: Int, private val observer: Any?) : DisposableEffectResult {
    override fun dispose() = (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
}
