package app.ui.livetv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IntMaxHeapTest {
    @Test
    fun popsLargestFirstOnceEach() {
        val heap = IntMaxHeap()
        listOf(5, 1, 9, 3, 9, 7, 1).forEach(heap::push)
        // Seven pushes with 9 and 1 twice give five pops, because a value already held is kept
        // once.
        assertEquals(listOf(9, 7, 5, 3, 1), List(5) { heap.pop() })
        // An empty heap throws on pop.
        assertThrows(IllegalStateException::class.java) { heap.pop() }
    }
}
