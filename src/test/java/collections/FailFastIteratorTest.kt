package collections

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FailFastIteratorTest {
    @Test
    fun skipsRemovedSlotsRemovesOnceAndFailsOnForeignChange() {
        // Slots holding -1 count as removed, and skipRemoved passes over them.
        val map = BackingMap(intArrayOf(-1, -1, 0, 1))
        // Starts in step with the map's modCount.
        val iter = object : FailFastIterator() {}.apply { list = map; expectedModCount = map.modCount; lastRet = -1 }
        iter.skipRemoved()
        assertEquals(2, iter.cursor)
        // lastRet -1 means there is nothing to remove.
        assertThrows(IllegalStateException::class.java) { iter.remove() }
        iter.lastRet = 2
        iter.remove()
        assertEquals(listOf(-1, -1), listOf(map.presence[2], iter.lastRet))
        // A removal through the map, not the iterator, makes the counts differ, so remove fails.
        map.removeAt(3)
        iter.lastRet = 3
        assertThrows(ConcurrentModificationException::class.java) { iter.remove() }
    }

    @Test
    fun readsShortsOnlyWithinItsCount() {
        val table = object : FailFastIterator(0) {}.apply { list = ByteBuffer.wrap(byteArrayOf(0, 0, 0, 7, 0, 9)); lastRet = 2; expectedModCount = 4 }
        // The third read falls outside the count and gives 0 instead of throwing.
        assertEquals(listOf(7, 9, 0), listOf(0, 2, 4).map(table::getShortAt))
    }
}
