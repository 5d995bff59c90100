package app.dispatch

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IoDispatcherTest {
    @Test
    fun limitedViewRunsTasksInParallelUpToItsLimit() {
        val view = IoDispatcher.instance.limitedParallelism(3, null)
        val running = AtomicInteger()
        val peak = AtomicInteger()
        val done = CountDownLatch(9)
        repeat(9) {
            view.dispatch(EmptyCoroutineContext, Runnable {
                // Records the highest number of tasks running at the same time.
                peak.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                // Long enough that tasks overlap, so the peak reaches the limit instead of staying
                // at 1.
                Thread.sleep(150)
                running.decrementAndGet()
                done.countDown()
            })
        }
        assertTrue(done.await(20, TimeUnit.SECONDS))
        // Exactly 3: more would break the limit, and fewer would mean less parallelism than
        // allowed.
        assertEquals(3, peak.get())
    }
}
