/*
 * Holds the parsed device check reply, and both extra getters return licencaAte under other names.
 */
package com.sybeto.app.core

/** Resposta do check (POST /api/device/check). */
data class DeviceCheck(
    val ok: Boolean,
    val status: String,
    val licencaAte: Long?,
    val modoHost: String?,
    val line: Line?,
    val hosts: ArrayList<String>,
) {
    val licenseUntil: Long? get() = licencaAte
    /**
     * Same value as licenseUntil.
     */
    @Suppress("PropertyName")
    val license_until: Long? get() = licencaAte
}
