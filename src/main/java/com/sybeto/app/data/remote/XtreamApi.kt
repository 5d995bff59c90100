package com.sybeto.app.data.remote

import com.sybeto.app.data.model.AuthResponse
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.EpgResponse
import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.model.SeriesInfoResponse
import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodInfoResponse
import com.sybeto.app.data.model.VodStream
import retrofit2.http.GET
import retrofit2.http.Query

/** API Xtream do painel IPTV: tudo em player_api.php, escolhido por "action". */
interface XtreamApi {
    @GET("player_api.php")
    suspend fun authenticate(@Query("username") username: String, @Query("password") password: String): AuthResponse

    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(@Query("username") username: String, @Query("password") password: String): List<Category>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): List<LiveStream>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(@Query("username") username: String, @Query("password") password: String): List<Category>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String? = null,
    ): List<VodStream>

    @GET("player_api.php?action=get_vod_info")
    suspend fun getVodInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("vod_id") vodId: String,
    ): VodInfoResponse

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(@Query("username") username: String, @Query("password") password: String): List<Category>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): List<SeriesItem>

    @GET("player_api.php?action=get_series_info")
    suspend fun getSeriesInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("series_id") seriesId: String,
    ): SeriesInfoResponse

    @GET("player_api.php?action=get_short_epg")
    suspend fun getShortEpg(
        @Query("username") username: String, @Query("password") password: String,
        @Query("stream_id") streamId: Int, @Query("limit") limit: Int = 4,
    ): EpgResponse
}
