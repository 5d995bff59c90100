@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui.player

import android.view.MotionEvent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection

// AndroidComposeView under the name the player's pieces use; the members below are private to it
// in compose-ui 1.7, so they are reached by their JVM names.

private fun method(name: String, vararg types: Class<*>) =
    AndroidComposeView::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }

/**
 * Looked up and made accessible on every access; nothing is cached.
 */
private fun field(name: String) = AndroidComposeView::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * No reflection needed here, since Owner exposes layoutDirection.
 */
fun AndroidComposeView.getComposeLayoutDirection(): LayoutDirection = (this as Owner).layoutDirection

/** The private setter of AndroidComposeView.layoutDirection. */
fun AndroidComposeView.Companion.setComposeLayoutDirection(view: AndroidComposeView, value: LayoutDirection) {
    // A missing method throws NoSuchMethodException; an error raised by the setter arrives wrapped
    // in InvocationTargetException.
    method("setLayoutDirection", LayoutDirection::class.java).invoke(view, value)
}

/** AndroidComposeView.onRequestFocusForOwner(focusDirection, previouslyFocusedRect). */
fun AndroidComposeView.Companion.handleRequest(view: AndroidComposeView, direction: FocusDirection?, rect: Rect?): Boolean =
    method("onRequestFocusForOwner-7o62pno", FocusDirection::class.java, Rect::class.java).invoke(view, direction, rect) as Boolean

/** AndroidComposeView._viewTreeOwners. */
fun AndroidComposeView.Companion.computeState(view: AndroidComposeView): Any? =
    method("get_viewTreeOwners").invoke(view)

/** AndroidComposeView.previousMotionEvent. */
val AndroidComposeView.lastMotionEvent: MotionEvent? get() = field("previousMotionEvent").get(this) as MotionEvent?

/** AndroidComposeView.relayoutTime. */
var AndroidComposeView.lastHoverEventTime: Long
    get() = field("relayoutTime").getLong(this)
    set(value) = field("relayoutTime").setLong(this, value)

/** AndroidComposeView.resendMotionEventRunnable. */
val AndroidComposeView.hoverEventRunnable: Runnable get() = field("resendMotionEventRunnable").get(this) as Runnable
