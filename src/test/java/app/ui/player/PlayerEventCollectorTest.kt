package app.ui.player

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEventCollectorTest {
    @Test
    fun startCoroutineCopiesEachValueIntoTheFloatState() = runBlocking {
        val flow = MutableSharedFlow<Float>()
        val holder = FloatStateHolder()
        // The Unconfined dispatcher runs the collector up to its first suspension inside launch,
        // so it is subscribed before the emit below. A shared flow with no replay drops values
        // emitted before anyone collects.
        val job = launch(Dispatchers.Unconfined) { PlayerStartCoroutine(flow, holder).run(this) }
        flow.emit(0.5f)
        // Gives the resumed collector a turn to store the value before the assertion reads it.
        yield()
        assertEquals(0.5f, holder.state.floatValue)
        job.cancel()
    }

    @Test
    fun collectorKeepsOngoingInteractionsAndStopsAfterAFirstValue() = runBlocking {
        val list = mutableStateListOf<Interaction>()
        val press = PressInteraction.Press(Offset.Zero)
        val drag = DragInteraction.Start()
        // A press followed by its release removes that press, so only the drag start, still
        // ongoing, is left.
        flowOf(press, drag, PressInteraction.Release(press)).collect(PlayerEventCollector(list, 2))
        assertEquals(listOf<Interaction>(drag), list.toList())
        val first = Ref.ObjectRef<Any?>()
        // With 3 the collector stores the first value and then throws CancellationException, so
        // the value 2 is never stored.
        val stop = runCatching { flowOf(1, 2).collect(PlayerEventCollector(first, 3)) }.exceptionOrNull()
        assertTrue(stop is CancellationException)
        assertEquals(1, first.element)
    }
}
