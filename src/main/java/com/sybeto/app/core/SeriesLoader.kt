/*
 * Fetches all series for the given credentials, and any failure gives null rather than throwing.
 */
package com.sybeto.app.core

import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SeriesLoader(
  api: XtreamApi, username: String, password: String
): List<SeriesItem>? {
  // Every thrown exception, not only network errors, becomes null.
  return runCatching {
    api.getSeries(username, password, null)
  }.getOrNull()
}
