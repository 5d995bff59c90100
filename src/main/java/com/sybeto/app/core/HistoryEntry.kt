package com.sybeto.app.core

/**
 * A single watch-history record kept by [HistoryStore].
 */
data class Entry(
  val type: String,
  val key: String,
  val playId: Int,
  val name: String,
  val cover: String?,
  val ext: String,
  val positionMs: Long,
  val durationMs: Long,
  val updatedAt: Long,
  val seriesId: Int? = null,
  val episodeNum: String? = null,
) {
  /** Position to resume from. Returns 0 if near the end (≥95%) or barely started (<10 s). */
  val resumePositionMs: Long
    get() {
      // With a duration of 100000 ms, any position from 95000 ms on counts as finished; with no
      // known duration this check is skipped.
      if (durationMs > 0 && positionMs >= durationMs * 0.95) return 0L
      // Checked after the end test, so a short clip that is near its end still resumes from 0.
      if (positionMs < 10_000L) return 0L
      return positionMs
    }
}
