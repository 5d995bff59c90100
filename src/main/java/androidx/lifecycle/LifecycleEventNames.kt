package androidx.lifecycle

/** Lifecycle.Event.targetState. */
fun Lifecycle.Event.a(): Lifecycle.State = targetState

/** LifecycleEventObserver, whose onStateChanged is named g. */
interface r_2 : LifecycleEventObserver {
    fun g(source: LifecycleOwner, event: Lifecycle.Event)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = g(source, event)
}
