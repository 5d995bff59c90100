package com.sybeto.app.core

import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the live streams; a failure is reported to the caller as null.
 */
suspend fun CoroutineScope.LiveStreamsLoader(
  api: XtreamApi, username: String, password: String
): List<LiveStream>? {
  // Any exception, including cancellation, becomes null rather than propagating.
  return runCatching {
    api.getLiveStreams(username, password, null)
  }.getOrNull()
}
