/*
 * Supplies the content of an async image slot, chosen by a numeric kind.
 */
package app.vod

import androidx.compose.runtime.Composable
import app.ui.series.showIcon
import coil.compose.SubcomposeAsyncImageScope

class SubcomposeContent(private val kind: Int) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, state: Any) {
        // Only kinds 4 and 6 draw something; the other kinds leave the slot empty.
        if (kind == 4 || kind == 6) {
            showIcon()
        }
    }

    /**
     * Seven shared instances, kinds 0 through 6, let callers reuse one object per kind instead of
     * building new ones.
     */
    companion object {
        val Kind0 = SubcomposeContent(0)
        val Kind1 = SubcomposeContent(1)
        val Kind2 = SubcomposeContent(2)
        val Kind3 = SubcomposeContent(3)
        val Kind4 = SubcomposeContent(4)
        val Kind5 = SubcomposeContent(5)
        val Kind6 = SubcomposeContent(6)
    }
}
