package com.sybeto.app.core

import com.sybeto.app.data.model.Category

/** Palavras-chave para identificar uma categoria "adulta" (de assuntos nao recomendados para a familia). */
object AdultContentFilter {

    /** Verdadeiro quando as categorias adultas devem ser escondidas (modo 0 e conteudo nao destravado). */
    val isAdultFilterEnabled: Boolean get() = AppSettings.adultMode == 0 && !AppSettings.adultUnlocked.value

    /** O mesmo estado, no nome usado pela TV ao vivo. */
    fun isEnabled(): Boolean = isAdultFilterEnabled

    /**
     * Matched as word prefixes, so "adulto", "sexual" and "pornografia" also count, while a word
     * that merely contains a term in the middle does not.
     */
    private val ADULT_KEYWORDS = listOf(
        "adult", "xxx", "porn", "erotic", "hentai",
        "sexo", "sexy"
    )

    /** Marcacoes de classificacao etaria. */
    private val ADULT_MARKERS = listOf("+18", "18+")

    /**
     * Verdadeiro se o nome normalizado da categoria contem uma marcacao de classificacao etaria
     * (+18 / 18+) ou tem alguma palavra que comeca com um dos termos adultos.
     */
    fun isAdultCategory(name: String?): Boolean {
        // A null name becomes empty and therefore never counts as adult.
        val n = (name ?: "").normalizeForSearch()
        if (n.isBlank()) return false

        // The markers are searched anywhere in the text, including inside words, e.g. "filmes+18"
        // matches.
        if (ADULT_MARKERS.any { n.contains(it) }) return true

        // Palavras separadas pelos caracteres que nao sao letras minusculas nem numeros.
        val tokens = n.split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
        return tokens.any { token -> ADULT_KEYWORDS.any { k -> token.startsWith(k) } }
    }

    /**
     * With the filter off the same list is returned unchanged; otherwise a new list without the
     * adult categories.
     */
    fun filterAdultCategories(categorias: List<Category>): List<Category> {
        if (!isAdultFilterEnabled) return categorias
        return categorias.filter { !isAdultCategory(it.categoryName) }
    }

    /** Ids das categorias adultas (usadas para filtrar filmes/series sem categoria conhecida). */
    fun adultCategoryIds(categorias: List<Category>): Set<String> =
        categorias.filter { isAdultCategory(it.categoryName) }.mapNotNull { it.categoryId }.toSet()
}
