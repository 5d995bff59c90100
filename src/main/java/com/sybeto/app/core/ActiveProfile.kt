package com.sybeto.app.core

/** A conta em uso (host e usuario da linha): as listas recarregam quando ela muda. */
object ActiveProfile {
    fun id(): String = "${AppState.currentHost.orEmpty()}|${AppState.currentUser.orEmpty()}"
}
