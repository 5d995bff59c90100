package app.activation

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.navigation.PendingNavigation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.ui.glow.StreamItem
import app.ui.livetv.LiveViewModel

// Shared callback body; kind selects which behavior runs
class LambdaAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, kotlin.Unit> {
    /**
     * The three fields are untyped; each kind casts them to its own types, so a wrong pairing of
     * kind and fields fails with ClassCastException at invoke time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            // Focus change: track focus and reset the flag when focus is lost
            0 -> {
                val result = arg as FocusState
                val status = result.isFocused
                (second as MutableState<Boolean?>).value = status
                // Losing focus always clears the flag; gaining focus shows the keyboard only when the flag
                // is still false.
                if (!status) (third as MutableState<Boolean>).value = false
                else if (!(third as MutableState<Boolean>).value) {
                    (first as SoftwareKeyboardController?)?.show()
                }
            }

            // Item keys are the elements' text (a saved key must fit in a Bundle), so the elements
            // must be distinct.
            1 -> (arg as LazyGridScope).items(
                (first as List<Any>).size,
                key = { (first as List<Any>)[it].toString() },
                itemContent = StreamItemContent(first as List<Any>, second as LiveViewModel, third as Function1<Any?, kotlin.Unit>, 0)
            )

            // Remembers the chosen item and opens the section for its type
            2 -> {
                val item = arg as StreamItem
                // The filters are stored before navigating, so the section that opens can read
                // them.
                PendingNavigation.type = item.kind
                PendingNavigation.target = item.id
                // A type other than live, vod or series still updates the filters but opens
                // nothing.
                when (item.kind) {
                    "live" -> (first as () -> kotlin.Unit)()
                    "vod" -> (second as () -> kotlin.Unit)()
                    "series" -> (third as () -> kotlin.Unit)()
                }
            }

            else -> (arg as LazyListScope).items(
                (first as List<Any>).size,
                key = { (first as List<Any>)[it].toString() },
                itemContent = StreamItemContent(first as List<Any>, second as String, third as Function1<Any?, kotlin.Unit>, 1)
            )
        }
    }
}
