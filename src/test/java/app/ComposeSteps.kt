package app

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import com.sybeto.app.core.Subscription
import kotlinx.coroutines.Job

/**
 * Loading indicators animate forever, so a screen that shows one never goes idle: tests turn the
 * clock's auto advance off and step it by hand until [done].
 */
fun ComposeContentTestRule.stepUntil(what: String, done: () -> Boolean) {
    // The wall-clock cap is two minutes, since the paused test clock never runs out by itself.
    val end = System.currentTimeMillis() + 120_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
        mainClock.advanceTimeByFrame()
        waitForIdle()
        // A short real sleep gives threads outside the test clock time to finish work between
        // frames.
        Thread.sleep(10)
    }
    // One more frame after done, so the screen shows the state that satisfied it.
    mainClock.advanceTimeByFrame()
    waitForIdle()
}

/** The texts on screen, in every window, for a timeout's message. */
private fun ComposeContentTestRule.texts() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
    .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString(limit = 40)

/**
 * What an app test leaves running outlives it here (Robolectric keeps the composition when the
 * activity ends): the composition is disposed, so players are released and effects end, and
 * home's pairing loop is stopped.
 */
fun ComposeContentTestRule.endApp() {
    val activity = (this as AndroidComposeTestRule<*, *>).activity
    // The composition has to be disposed on the UI thread.
    runOnUiThread { activity.disposeContent() }
    stopPairingLoop()
}

/** Disposes the composition the activity's setContent made (its end does not, here). */
fun Activity.disposeContent() {
    (findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? AbstractComposeView)?.disposeComposition()
}

/** Home's pairing loop (Subscription.startActivation) runs for the whole process; a test that starts it stops it. */
fun stopPairingLoop() {
    // The private field is read by reflection. A null Job means the loop never started, and then
    // nothing is cancelled.
    Subscription::class.java.getDeclaredField("activation").run { isAccessible = true; (get(Subscription) as Job?)?.cancel() }
}
