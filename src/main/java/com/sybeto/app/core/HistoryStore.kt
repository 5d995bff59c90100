package com.sybeto.app.core

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * SharedPreferences-backed cache of the user's watch history.
 * One store per process.
 */
object HistoryStore {

  private var appContext: Context? = null
  /**
   * Volatile only guards the flag read; two threads calling init together can both pass the check
   * and load twice.
   */
  @Volatile private var initialized = false
  internal val entries = mutableListOf<Entry>()

  fun init(context: Context) {
    appContext = context.applicationContext
    if (!initialized) {
      // Set before loading, so a failed or partial load is never retried in this process.
      initialized = true
      // best-effort disk load
      runCatching { loadEntries() }
    }
  }

  // ── Disk I/O ──────────────────────────────────────────────────────────────
  private fun loadEntries() {
    // Without a context there is nothing to read and the in-memory list is left as is.
    val ctx = appContext ?: return
    val raw = ctx.getSharedPreferences("sybeto_history", Context.MODE_PRIVATE)
      .getString("entries", null) ?: return
    val arr = JSONArray(raw)
    // Cleared only after parsing the top-level array succeeds; a bad object later in the array
    // still leaves a partial list.
    entries.clear()
    for (i in 0 until arr.length()) {
      val o = arr.getJSONObject(i)
      entries.add(
        Entry(
          type       = o.optString("type"),
          key        = o.optString("key"),
          playId     = o.optInt("playId", -1),
          name       = o.optString("name"),
          cover      = o.optString("cover").takeIf { it.isNotBlank() },
          ext        = o.optString("ext", "mp4"),
          positionMs = o.optLong("pos", 0L),
          durationMs = o.optLong("dur", 0L),
          updatedAt  = o.optLong("at", 0L),
          seriesId   = o.optInt("sid", -1).takeIf { it >= 0 },
          episodeNum = o.optString("epn").takeIf { it.isNotBlank() },
        ),
      )
    }
  }

  /**
   * Empty cover and episode strings and a series id of -1 stand for null, matching how loadEntries
   * reads them back.
   */
  private fun saveEntries() {
    val ctx = appContext ?: return
    val arr = JSONArray()
    for (e in entries) {
      val o = JSONObject()
      o.put("type", e.type); o.put("key", e.key); o.put("playId", e.playId)
      o.put("name", e.name); o.put("cover", e.cover ?: "")
      o.put("ext", e.ext); o.put("pos", e.positionMs); o.put("dur", e.durationMs)
      o.put("at", e.updatedAt)
      o.put("sid", e.seriesId ?: -1); o.put("epn", e.episodeNum ?: "")
      arr.put(o)
    }
    ctx.getSharedPreferences("sybeto_history", Context.MODE_PRIVATE)
      .edit().putString("entries", arr.toString()).apply()
  }

  /** Clears the in-memory and on-disk history. */
  fun clear() {
    // Memory is cleared under the lock, but the disk removal runs outside it and may race with a
    // concurrent save.
    synchronized(this) { entries.clear() }
    runCatching {
      appContext?.getSharedPreferences("sybeto_history", Context.MODE_PRIVATE)
        ?.edit()?.remove("entries")?.apply()
    }
  }

  // ── Public API ────────────────────────────────────────────────────────────

  /** Number of cached history entries of the given type. */
  @Synchronized
  fun countOfType(type: String): Int = entries.count { it.type == type }

  /** Keys of cached history entries of the given type. */
  @Synchronized
  fun getKeysOfType(type: String): List<String> = entries
    .filter { it.type == type }
    .map { it.key }

  /** Best-known resume position (ms) for a movie, or 0 if not started/finished. */
  @Synchronized
  fun getMoviePositionMs(key: String): Long =
    entries.firstOrNull { it.type == "movie" && it.key == key }
      ?.resumePositionMs ?: 0L

  /** Insert/replace an entry. Newest first. Caps history at 40 entries. */
  @Synchronized
  fun addEntry(entry: Entry) {
    // Type plus key identify an entry, so re-adding moves it to the front instead of duplicating
    // it.
    entries.removeAll { it.type == entry.type && it.key == entry.key }
    entries.add(0, entry)
    // The oldest entries sit at the end, so trimming from the tail drops them first.
    while (entries.size > 40) entries.removeAt(entries.size - 1)
    // The save runs under the same lock, so the list cannot change while it is serialised.
    runCatching { saveEntries() }
  }

  /** Keys of a type, newest first (the name the series grid uses). */
  fun recentIds(type: String): List<String> = getKeysOfType(type)
}
