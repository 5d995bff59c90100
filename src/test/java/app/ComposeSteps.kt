package app

import androidx.compose.ui.test.junit4.ComposeContentTestRule

/**
 * Loading indicators animate forever, so a screen that shows one never goes idle: tests turn the
 * clock's auto advance off and step it by hand until [done].
 */
fun ComposeContentTestRule.stepUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        mainClock.advanceTimeByFrame()
        waitForIdle()
        Thread.sleep(10)
    }
    mainClock.advanceTimeByFrame()
    waitForIdle()
}
