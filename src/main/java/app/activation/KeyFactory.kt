package app.activation

import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodStream

/** Grid item keys: 8 = a VodStream's id, 11 = a SeriesItem's id; the index when the id is missing. */
class KeyFactory(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        8 -> (items[index] as VodStream).streamId
        else -> (items[index] as SeriesItem).seriesId
    } ?: index
}
