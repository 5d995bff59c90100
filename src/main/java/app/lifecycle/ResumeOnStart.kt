package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Observador que retoma a espera de awaitStarted quando o ciclo de vida chega a STARTED. */
class ResumeOnStart(private val continuation: Continuation<Unit>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = continuation.resume(Unit)
}
