package app.activation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.session.LogoSize
import app.session.size
import com.sybeto.app.data.model.SeriesItem

class StateSetterCallback(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The order of branches matters: specific kinds must come before the 0..25 range, which
        // would otherwise capture them.
        when (kind) {
            5, 15, 16 -> state.value = value as Boolean
            12 -> {
                // LogoSize.size is read before the state is written.
                LogoSize.size
                state.value = value as Int
            }
            // The state holds an optional callback that receives the new flag.
            17 -> (state.value as ((Boolean) -> Unit)?)?.invoke(value as Boolean)
            19 -> state.value = value as String
            // Remaining kinds up to 25 track focus changes.
            in 0..25 -> state.value = (value as FocusState).isFocused
            else -> state.value = value as SeriesItem
        }
    }
}
