package diagnostics

import com.sybeto.app.core.DeviceData
import com.sybeto.app.core.NetTestResult
import state.NetTestCache
import state.SessionCache

/** O que o relatorio de diagnostico le: os dados do aparelho e o teste de rede mais recente. */
object Diagnostics {
    /**
     * Getters re-read on each access, so a value set later is seen on the next read.
     */
    val fixedSystemInfo: DeviceData? get() = SessionCache.deviceInfo
    /**
     * A status-screen test, once run, replaces the session-start score; the score is used only
     * while NetTestCache.last is null.
     */
    val cachedNetworkSnapshot: NetTestResult? get() = NetTestCache.last ?: SessionCache.netScore
}
