package state

import com.sybeto.app.core.DeviceData
import com.sybeto.app.core.NetTestResult

/** Dados do aparelho e da rede colhidos no inicio da sessao (SessionInitializer). */
object SessionCache {
    @Volatile var deviceInfo: DeviceData? = null
    @Volatile var netScore: NetTestResult? = null
}

/** Ultimo teste de rede pedido na tela de status (loadStatus). */
object NetTestCache {
    @Volatile var last: NetTestResult? = null
}
