package app.sports

import app.vod.VodViewModel
import com.sybeto.app.data.model.VodStream

/** Clique num cartao da grade: 3 abre o filme no VodViewModel; os outros entregam o item ao callback. */
class ActionHandler(private val target: Any?, private val kind: Int, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (target as VodViewModel).selectStream(item as VodStream)
            else -> (target as (Any?) -> Any?)(item)
        }
    }
}
