package com.sybeto.app.core

import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodStream

/**
 * Catalog snapshot stored on disk as JSON.
 */
data class Cached(
    /** "u|" + user; a snapshot saved for another user is rejected on load. */
    val key: String,
    /** Save time in epoch millis. */
    val savedAt: Long,
    val liveCategories: List<Category>,
    val liveAll: List<LiveStream>,
    val vodCategories: List<Category>,
    val vodAll: List<VodStream>,
    val seriesCategories: List<Category>,
    val seriesAll: List<SeriesItem>,
)
