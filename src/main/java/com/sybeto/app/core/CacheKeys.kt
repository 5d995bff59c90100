/*
 * Holds one lazily built Moshi instance, shared by the JSON adapters below and by loaders such as
 * loadHosts and loadUfc, plus a helper that reduces channel names to comparable keys; nothing is
 * built until first used.
 */
package com.sybeto.app.core

import com.sybeto.app.data.model.AuthResponse
import com.sybeto.app.data.model.UfcEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object CacheKeys {
    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    @Suppress("UNCHECKED_CAST")
    val tokenAdapter by lazy {
        moshi.adapter(AuthResponse::class.java) as JsonAdapter<AuthResponse?>
    }

    @Suppress("UNCHECKED_CAST")
    val hostsAdapter by lazy {
        // Builds the parameterized type List<String>, so that Moshi decodes a JSON array of
        // strings; loadHosts uses this adapter.
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
        ) as JsonAdapter<List<String>?>
    }

    @Suppress("UNCHECKED_CAST")
    val ufcAdapter by lazy {
        moshi.adapter<List<UfcEvent>>(
            Types.newParameterizedType(List::class.java, UfcEvent::class.java),
        ) as JsonAdapter<List<UfcEvent>?>
    }

    /** Reduz o nome do canal a caracteres alfanumericos, ja normalizados.
     */
    fun stripToAlphanumeric(input: String?): String {
        // A null input becomes an empty string; otherwise the text is lowercased, trimmed and
        // stripped of diacritics, so "Canal É 1!" becomes "canal e 1!" and then "canale1".
        val normalized = input?.normalizeForSearch().orEmpty()
        val sb = StringBuilder()
        for (ch in normalized) {
            if (ch.isLetterOrDigit()) sb.append(ch)
        }
        return sb.toString()

    }
}

