@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.player

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The player's pieces over the compose host view of an activity showing one focusable box. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class HostViewPiecesTest {
    private fun host(): AndroidComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(40.dp).focusable()) }
        // Idling the looper lets the composition attach and lay out before the host view is looked
        // up.
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The content view's first child holds the compose host as its own first child.
        return content.getChildAt(0) as AndroidComposeView
    }

    @Test
    fun layoutDirectionFocusAndHoverGoThroughTheHost() {
        val view = host()
        val direction = LayoutDirectionRef(view)
        direction.layoutDirection = LayoutDirection.Rtl
        // Setting the direction through the ref reaches the host's owner.
        assertEquals(LayoutDirection.Rtl, (view as Owner).layoutDirection)

        // focus entering the host lands on the box; a focus target then accepts the request
        assertEquals(true, PlayerActionRef(view)(FocusDirection.Enter, null))
        val target = ((view as Owner).focusOwner as FocusOwnerImpl).rootFocusNode
        assertTrue(FilterPredicate(FocusDirection.Enter, 0)(target))

        // a hover move stamps the time and posts the resend; no event leaves it as it is
        assertNotNull(TouchHoverCheck(view, 1)())
        view.lastHoverEventTime = 0L
        TouchHoverCheck(view, 0)()
        // With 0 and no hover seen, the stamp stays at 0.
        assertEquals(0L, view.lastHoverEventTime)
        val now = SystemClock.uptimeMillis()
        // A mouse-source hover move sent to the host is what the next check with 0 picks up.
        view.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 5f, 5f, 0).apply { source = android.view.InputDevice.SOURCE_MOUSE })
        view.lastHoverEventTime = 0L
        TouchHoverCheck(view, 0)()
        // After that hover, the same call with 0 stamps the time again.
        assertTrue(view.lastHoverEventTime > 0L)
    }
}
