package com.sybeto.app.core

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodStream
import com.sybeto.app.data.remote.XtreamApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** Catálogo do painel em memória (ao vivo, filmes, séries), com contagem por categoria. */
object CatalogCache {
    private val loadedFlow = MutableStateFlow(false)

    /** Verdadeiro quando as seis listas estão em memória. */
    var loaded: Boolean
        get() = loadedFlow.value
        set(value) { loadedFlow.value = value }

    /** Verdadeiro enquanto a pré-carga está em andamento. */
    @Volatile var active = false

    var liveCategories: List<Category> = emptyList()
    var liveStreams: List<LiveStream> = emptyList()
    var liveStreamIndex: Map<String?, Int> = emptyMap()
    var vodCategories: List<Category> = emptyList()
    var vodStreams: List<VodStream> = emptyList()
    var vodStreamIndex: Map<String?, Int> = emptyMap()
    var seriesCategories: List<Category> = emptyList()
    var seriesList: List<SeriesItem> = emptyList()
    var seriesIndex: Map<String?, Int> = emptyMap()

    /** As listas como vieram do painel, gravadas no snapshot. */
    val liveRaw: List<LiveStream> get() = liveStreams
    val vodRaw: List<VodStream> get() = vodStreams
    val seriesRaw: List<SeriesItem> get() = seriesList

    val lazyCacheKeys: Lazy<Moshi> = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    val adapter: Lazy<JsonAdapter<Cached>> = lazy { lazyCacheKeys.value.adapter(Cached::class.java) }

    fun cacheFile(context: Context): File = File(context.filesDir, "catalog_cache.json")

    fun setCatalog(
        liveCats: List<Category>, live: List<LiveStream>,
        vodCats: List<Category>, vod: List<VodStream>,
        seriesCats: List<Category>, series: List<SeriesItem>,
    ) {
        liveCategories = liveCats; liveStreams = live
        liveStreamIndex = live.groupingBy { it.categoryId }.eachCount()
        vodCategories = vodCats; vodStreams = vod
        vodStreamIndex = vod.groupingBy { it.categoryId }.eachCount()
        seriesCategories = seriesCats; seriesList = series
        seriesIndex = series.groupingBy { it.categoryId }.eachCount()
        loaded = true
    }

    /** Espera a pré-carga em andamento; false se não terminar em [timeoutMs]. */
    suspend fun awaitLoaded(timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) { loadedFlow.first { it } } ?: false

    suspend fun load(context: Context, user: String, base: String): Boolean = loadCatalogCache(context, user, base)

    suspend fun save(context: Context, user: String, base: String) = saveCatalogCache(user, base, context)
}

/** Pré-carga: as seis listas do painel em paralelo; o catálogo só é aceito quando todas chegam. */
suspend fun CoroutineScope.PreloadCatalog(api: XtreamApi, username: String, password: String) {
    CatalogCache.active = true
    val liveCats = async { LiveCategoriesLoader(api, username, password) }
    val live = async { LiveStreamsLoader(api, username, password) }
    val vodCats = async { runCatching { api.getVodCategories(username, password) }.getOrNull() }
    val vod = async { runCatching { api.getVodStreams(username, password) }.getOrNull() }
    val seriesCats = async { runCatching { api.getSeriesCategories(username, password) }.getOrNull() }
    val series = async { SeriesLoader(api, username, password) }
    CatalogCache.setCatalog(
        liveCats.await() ?: return, live.await() ?: return,
        vodCats.await() ?: return, vod.await() ?: return,
        seriesCats.await() ?: return, series.await() ?: return,
    )
}

/** Chamada da verificação de conexão: o host atual é a chave do snapshot. */
object CatalogPrefetch {
    suspend fun prefetch(context: Context, username: String, api: XtreamApi, password: String, host: String?) =
        coroutineScope { CatalogPrefetch(host, context, username, api, password) }
}

