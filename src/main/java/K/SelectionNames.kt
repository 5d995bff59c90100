@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package K

import androidx.compose.foundation.text.selection.SelectionHandleParts
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.window.PopupPositionProvider

// Foundation's selection-handle pieces under the names the code calls (bodies: SelectionHandleParts).

typealias k_2 = androidx.compose.foundation.text.selection.HandlePositionProvider

/** HandlePositionProvider(handleReferencePoint, offsetProvider). */
fun k_2(alignment: Alignment, offsetProvider: l_2): PopupPositionProvider = SelectionHandleParts.handlePositionProvider(alignment, offsetProvider)

fun c_2(viewConfiguration: ViewConfiguration, minTouchTargetSize: Long, isLeft: Boolean, modifier: Modifier, offsetProvider: l_2): Any =
    SelectionHandleParts.popupContent(viewConfiguration, minTouchTargetSize, isLeft, modifier, offsetProvider)

fun d_2(
    offsetProvider: l_2, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
    minTouchTargetSize: Long, modifier: Modifier, changed: Int,
): (androidx.compose.runtime.Composer, Int) -> Unit = restart(
    SelectionHandleParts.handleRestart(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, changed, 0),
)

fun e_2(offsetProvider: l_2, isStartHandle: Boolean, isLeft: Boolean): Function1<*, *> =
    SelectionHandleParts.semantics(offsetProvider, isStartHandle, isLeft)

/**
 * Wrapped with restart so callers get a typed (Composer, Int) lambda.
 */
fun f_2(modifier: Modifier, iconVisible: Function0<*>, isLeft: Boolean, changed: Int): (androidx.compose.runtime.Composer, Int) -> Unit =
    restart(SelectionHandleParts.iconRestart(modifier, iconVisible, isLeft, changed))

fun i(iconVisible: Function0<*>, isLeft: Boolean): Function3<*, *, *, *> = SelectionHandleParts.drawHandle(iconVisible, isLeft)

/**
 * Wrapped with restart so callers get a typed (Composer, Int) lambda.
 */
fun K_2(modifier: Modifier, content: Function2<*, *, *>, changed: Int, defaults: Int): (androidx.compose.runtime.Composer, Int) -> Unit =
    restart(SelectionHandleParts.simpleLayoutRestart(modifier, content, changed, defaults))

/**
 * Only the Function2 type is checked here. Argument types are erased, so a mismatch shows up as a
 * ClassCastException when the lambda is invoked.
 */
@Suppress("UNCHECKED_CAST")
internal fun restart(lambda: Function2<*, *, *>) = lambda as (androidx.compose.runtime.Composer, Int) -> Unit

/** HandleWidth / HandleHeight in dp. */
object A_2 {
    /**
     * Read once when A_2 initializes. The values are dp, not pixels, so convert them with the
     * density before drawing.
     */
    @JvmField val a: Float = SelectionHandleParts.handleWidth()
    @JvmField val b: Float = SelectionHandleParts.handleHeight()
}

/** SimpleLayout's measure policy. */
object J_2 {
    /**
     * One shared policy instance, created when J_2 is first used.
     */
    @JvmField val a: MeasurePolicy = SelectionHandleParts.simpleLayoutPolicy()
}
