package com.sybeto.app.core

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import okhttp3.OkHttpClient
import java.net.NetworkInterface
import java.util.Collections

internal object DeviceInfo {
    // Cliente HTTP usado pelos testes de rede.
    val httpClientHolder: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    // Le o proprio aparelho — so diagnostico em memoria, nada sai do device.
    fun getDeviceInfo(context: Context): DeviceData {
        val deviceType = if (context.isTvDevice()) "TV / Box" else "Celular / Tablet"
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim().ifBlank { "—" }
        val androidVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

        // IP local na rede (LAN), ex.: 192.168.1.42 — sem precisar de permissao.
        val localIp = runCatching {
            // Only up interfaces are read; the first non-loopback address with 4 bytes (IPv4)
            // wins, and any error or no match gives the dash.
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .asSequence()
                .filter { it.isUp }
                .flatMap { iface -> Collections.list(iface.inetAddresses).asSequence() }
                .firstOrNull { it.isLoopbackAddress.not() && it.address.size == 4 }
                ?.hostAddress
        }.getOrNull() ?: "—"

        // DNS em uso (sem repetidos).
        val dns = runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val lp = cm?.activeNetwork?.let { cm.getLinkProperties(it) }
            // Missing service, no active network or no link properties yield null, which becomes
            // the dash like an empty list does.
            lp?.dnsServers?.mapNotNull { it.hostAddress }?.distinct()?.joinToString(", ")
        }.getOrNull()?.ifBlank { null } ?: "—"

        return DeviceData(deviceType, deviceModel, androidVersion, localIp, dns)
    }

    fun Context.isTvDevice(): Boolean {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // Either the TV UI mode or the leanback feature is enough to count as a TV.
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) return true
        return packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }
}
