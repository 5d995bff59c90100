package com.sybeto.app.core

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import okhttp3.OkHttpClient
import java.net.NetworkInterface
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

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

    /**
     * MAC deste aparelho: o guardado em "sybeto_device"; na primeira vez, o da interface de rede
     * (ou um gerado, localmente administrado, quando o sistema a esconde), que fica guardado.
     */
    fun macAddress(context: Context): String {
        val prefs = context.getSharedPreferences("sybeto_device", Context.MODE_PRIVATE)
        prefs.getString("mac", null)?.let { return it }
        val hardware = runCatching {
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .firstOrNull { it.name == "wlan0" || it.name == "eth0" }?.hardwareAddress
        }.getOrNull()?.takeIf { it.size == 6 && it.any { b -> b != 0.toByte() } && !(it[0] == 2.toByte() && it.drop(1).all { b -> b == 0.toByte() }) }
        val bytes = hardware ?: ByteArray(6).also { SecureRandom().nextBytes(it); it[0] = ((it[0].toInt() and 0xFC) or 0x02).toByte() }
        val mac = bytes.joinToString(":") { "%02X".format(it) }
        prefs.edit().putString("mac", mac).apply()
        return mac
    }

    fun getLocalMacAddress(context: Context): String = macAddress(context)

    /** Chave do aparelho: 8 caracteres sorteados na primeira vez e guardados em "sybeto_device". */
    fun deviceKey(context: Context): String {
        val prefs = context.getSharedPreferences("sybeto_device", Context.MODE_PRIVATE)
        prefs.getString("device_key", null)?.let { return it }
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = SecureRandom()
        val key = (1..8).map { chars[random.nextInt(chars.length)] }.joinToString("")
        prefs.edit().putString("device_key", key).apply()
        return key
    }

    /** Linha de vencimento da licenca (segundos desde 1970); sem data, "Aparelho nao ativado". */
    fun formatExpiration(expiresAt: Long?): String =
        if (expiresAt == null || expiresAt <= 0L) "Aparelho não ativado"
        else "Vence em " + SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(expiresAt * 1000L))
}
