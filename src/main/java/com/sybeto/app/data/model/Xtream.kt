package com.sybeto.app.data.model

import com.squareup.moshi.Json

// Respostas do painel Xtream (player_api.php), com os nomes de campo que o painel envia.

data class AuthResponse(@Json(name = "user_info") val userInfo: UserInfo? = null)

data class UserInfo(
    val auth: Int? = null,
    @Json(name = "exp_date") val expDate: String? = null,
    @Json(name = "max_connections") val maxConnections: String? = null,
    @Json(name = "active_cons") val activeCons: String? = null,
)

data class Category(
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "category_name") val categoryName: String? = null,
)

data class LiveStream(
    @Json(name = "stream_id") val streamId: Int? = null,
    val name: String? = null,
    @Json(name = "stream_icon") val streamIcon: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
)

data class VodStream(
    @Json(name = "stream_id") val streamId: Int? = null,
    val name: String? = null,
    @Json(name = "stream_icon") val streamIcon: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
    val added: String? = null,
)

/** get_vod_info: os detalhes do filme vem em "info". */
data class VodInfoResponse(val info: VodInfo? = null)

data class VodInfo(
    val name: String? = null,
    val plot: String? = null,
    val genre: String? = null,
    @Json(name = "releasedate") val releaseDate: String? = null,
)

data class SeriesItem(
    @Json(name = "series_id") val seriesId: Int? = null,
    val name: String? = null,
    val cover: String? = null,
    @Json(name = "category_id") val categoryId: String? = null,
    @Json(name = "last_modified") val lastModified: String? = null,
)

/** get_series_info: "info" e os episodios agrupados pelo numero da temporada. */
data class SeriesInfoResponse(
    val info: SeriesInfo? = null,
    val episodes: Map<String, List<Episode>>? = null,
)

data class SeriesInfo(val name: String? = null, val cover: String? = null)

data class Episode(
    val id: String? = null,
    val title: String? = null,
    @Json(name = "episode_num") val episodeNum: String? = null,
    @Json(name = "container_extension") val containerExtension: String? = null,
)

/** get_short_epg: titulo e descricao chegam em Base64. */
data class EpgResponse(@Json(name = "epg_listings") val listings: List<EpgEntry>? = null)

data class EpgEntry(
    val title: String? = null,
    val description: String? = null,
    val start: String? = null,
    val end: String? = null,
    @Json(name = "start_timestamp") val startTimestamp: String? = null,
    @Json(name = "stop_timestamp") val stopTimestamp: String? = null,
)
