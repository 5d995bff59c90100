package androidx.lifecycle

typealias j_2 = HasDefaultViewModelProviderFactory
typealias J_2 = Lifecycle
typealias o_2 = Lifecycle.State
typealias s_2 = LifecycleObserver
