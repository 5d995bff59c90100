package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Resultado do DisposableEffect que tira o [observer] do ciclo de vida do [owner] ao sair. */
class RemoveObserverOnDispose(private val owner: Any?, private val kind: Int, private val observer: Any?) : DisposableEffectResult {
    override fun dispose() = (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
}
