package B0

import androidx.compose.runtime.Composer

object u_2 {
    /** Closes the current group (a node when isNode), opens replace group key and reads its remembered value. */
    @JvmStatic
    fun p(key: Int, composer: Composer, isNode: Boolean): Any? {
        // The closing call has to match how the current group was opened, node or replace group.
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
