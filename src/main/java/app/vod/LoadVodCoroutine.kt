/*
 * Requests VOD categories and then streams for the given credentials, with each call wrapped in
 * runCatching. On success, both lists and a per-category stream count go to loadCategoryState. On
 * any failure, an error message is shown and loading is turned off.
 */
package app.vod

import com.sybeto.app.data.remote.XtreamApi

suspend fun VodViewModel.load(
    api: XtreamApi,
    username: String,
    password: String
) {
    val categoriesResult = runCatching { api.getVodCategories(username, password) }
    val streamsResult = runCatching { api.getVodStreams(username, password, null) }
    if (categoriesResult.isSuccess && streamsResult.isSuccess) {
        val streams = streamsResult.getOrNull() ?: emptyList()
        val categories = categoriesResult.getOrNull() ?: emptyList()
        val streamCounts = streams.groupingBy { it.categoryId }.eachCount()
        loadCategoryState(categories, streams, streamCounts)
    } else {
        // When both calls fail, the categories error is the one reported. The fixed text is used
        // only when the exception has no message.
        val error = categoriesResult.exceptionOrNull() ?: streamsResult.exceptionOrNull()
        setErrorMessage(error?.message ?: "Falha ao carregar filmes.")
        setLoading(false)
    }
}
