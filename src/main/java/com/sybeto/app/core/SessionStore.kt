package com.sybeto.app.core

import androidx.compose.runtime.State

/** A conta da sessao atual (o usuario da linha em uso); nula sem sessao. */
object SessionStore {
    val activeAccount: State<String?> = object : State<String?> {
        override val value: String? get() = AppState.currentUser
    }
}
