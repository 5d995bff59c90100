package com.sybeto.app.core

import java.text.Normalizer

private val DIACRITICS_REGEX = Regex("\\p{Mn}+")

/**
 * Normaliza um texto para pesquisa/comparacao: minusculas e sem espacos
 * nas pontas; quando ha caracteres nao ASCII, remove tambem os
 * diacriticos (NFD + remocao das marcas). Entrada ASCII pura pula o NFD.
 */
fun String.normalizeForSearch(): String {
    // The scan stops at the first character above 127, so pure ASCII text never pays for the NFD
    // pass.
    var hasNonAscii = false
    for (i in indices) {
        if (this[i].code > 127) {
            hasNonAscii = true
            break
        }
    }
    // Example: "  ABC " becomes "abc".
    if (!hasNonAscii) return lowercase().trim()

    // NFD splits "é" into "e" plus a combining mark, and the regex then removes the mark, leaving
    // "e".
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DIACRITICS_REGEX.replace(normalized, "").lowercase().trim()
}

/** Os nomes com que as telas chamam a normalizacao de busca. */
object TextNormalizer {
    @JvmStatic fun normalize(text: String): String = text.normalizeForSearch()
    @JvmStatic fun normalizeForSearch(text: String): String = text.normalizeForSearch()
}
