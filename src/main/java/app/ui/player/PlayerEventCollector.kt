/*
 * Serves as one FlowCollector whose emit behavior is chosen by kind, with target cast per branch.
 * Kind 0 copies numbers into a float state, kind 1 starts stylus handwriting on a view, kind 2
 * tracks in-progress press and drag interactions, and any other kind stores a value and aborts the
 * flow.
 */
package app.ui.player

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

class PlayerEventCollector(
    private val target: Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as FloatStateHolder).state.floatValue = (value as Number).toFloat()
            1 -> {
                val owner = target as View
                // Handwriting is requested only on API 34 and above, and older devices ignore the
                // emission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    owner.context.getSystemService(InputMethodManager::class.java)!!.startStylusHandwriting(owner)
                }
            }
            2 -> {
                val interaction = value as Interaction
                val list = target as SnapshotStateList<Interaction>
                // Releases and cancels remove their original press or start, so the list holds
                // only active interactions; an interaction of any other type is ignored.
                when (interaction) {
                    is PressInteraction.Press -> list.add(interaction)
                    is PressInteraction.Release -> list.remove(interaction.press)
                    is PressInteraction.Cancel -> list.remove(interaction.press)
                    is DragInteraction.Start -> list.add(interaction)
                    is DragInteraction.Stop -> list.remove(interaction.start)
                    is DragInteraction.Cancel -> list.remove(interaction.start)
                }
            }
            else -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                // Throwing right after storing means only the first emitted value is kept and
                // collection stops there.
                throw AbortFlow.of(this)
            }
        }
    }
}
