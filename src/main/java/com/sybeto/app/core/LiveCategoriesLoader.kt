/*
 * Fetches the live categories for the given credentials, and any failure gives null instead of an
 * exception.
 */
package com.sybeto.app.core

import com.sybeto.app.data.model.Category
import com.sybeto.app.data.remote.XtreamApi
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.LiveCategoriesLoader(
  api: XtreamApi, username: String, password: String
): List<Category>? {
  // runCatching catches every Throwable thrown by the call.
  return runCatching {
    api.getLiveCategories(username, password)
  }.getOrNull()
}
