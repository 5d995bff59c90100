package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Observer that resumes awaitStarted's wait once the lifecycle reaches STARTED. */
class ResumeOnStart(private val continuation: Continuation<Unit>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = continuation.resume(Unit)
}
