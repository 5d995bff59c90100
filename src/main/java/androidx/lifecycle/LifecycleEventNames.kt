package androidx.lifecycle

typealias n_2 = Lifecycle.Event
typealias t_2 = LifecycleOwner

/** Lifecycle.Event.targetState. */
fun Lifecycle.Event.a(): Lifecycle.State = targetState

/** LifecycleEventObserver, whose onStateChanged is named g. */
interface r_2 : LifecycleEventObserver {
    fun g(source: LifecycleOwner, event: Lifecycle.Event)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = g(source, event)
}
