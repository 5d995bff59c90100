package com.sybeto.app.core

/** Best server: base URL and its ping in ms. */
data class Best(val baseUrl: String, val pingMs: Long)
