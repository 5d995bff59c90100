package com.sybeto.app.core

import com.sybeto.app.data.model.UserInfo
import com.sybeto.app.data.remote.XtreamApi

import kotlinx.coroutines.CoroutineScope

/** Autentica na API e devolve os dados do usuário, ou null em caso de falha. */
class AuthUserInfoLoader(
    private val api: XtreamApi,
    private val username: String,
    private val password: String
) : suspend (CoroutineScope) -> UserInfo? {

    override suspend fun invoke(scope: CoroutineScope): UserInfo? {
        // Any exception from authenticate is swallowed and turned into null, the same as a
        // response without user data.
        return runCatching { api.authenticate(username, password) }.getOrNull()?.userInfo
    }
}
