package app.enumlist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EnumEntriesListTest {
    enum class Dir { N, S, E }

    @Test
    fun findsEntriesByTheirOrdinalSlot() {
        val all = EnumEntriesList(Dir.values())
        assertEquals(listOf(Dir.N, Dir.S, Dir.E), all)
        // Lookup uses each entry's ordinal as its slot, so indexOf and lastIndexOf agree.
        assertEquals(listOf(2, 2, true), listOf(all.indexOf(Dir.E), all.lastIndexOf(Dir.E), Dir.S in all))
        assertThrows(IndexOutOfBoundsException::class.java) { all[3] }
        val one = EnumEntriesList(arrayOf(Dir.S)) // S is not at its ordinal here
        // An entry that is not at its ordinal slot counts as absent, even though the list holds
        // it.
        assertEquals(listOf(-1, false), listOf(one.indexOf(Dir.S), Dir.S in one))
    }
}
