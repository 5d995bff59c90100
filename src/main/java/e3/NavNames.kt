package e3

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph

// Ponte: a navegacao do androidx.navigation sob os nomes que o codigo rebaixado usa.

private val hostState = NavController::class.java.getMethod("getHostLifecycleState\$navigation_runtime_release")
/**
 * Both methods are looked up once, when this file's class loads. A missing member fails that load,
 * so every member here fails, not just r.
 */
private val setHostState = NavController::class.java.getMethod("setHostLifecycleState\$navigation_runtime_release", Lifecycle.State::class.java)

/** NavController.hostLifecycleState (internal to navigation-runtime; reached by its JVM name). */
var NavController.r: Lifecycle.State
    get() = hostState.invoke(this) as Lifecycle.State
    set(value) { setHostState.invoke(this, value) }

/** NavController's graph, null before one is set (graph throws then). */
val NavController.c: NavGraph? get() = runCatching { graph }.getOrNull()


