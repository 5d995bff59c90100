package app.enumlist

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), Serializable {
    override val size: Int get() = entries.size

    /**
     * Each enum constant sits at the index equal to its ordinal, so looking up that one slot
     * answers membership without a scan.
     */
    override fun contains(element: E): Boolean {
        // Check by ordinal: the element must be the entry stored at its ordinal.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): E {
        // Will throw IndexOutOfBoundsException for illegal index.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val index = element.ordinal
        // Check on ordinal alone is not enough; the element must be the entry at that ordinal.
        return if (entries.getOrNull(index) === element) index else -1
    }

    /**
     * Entries are distinct, so the first and last index of an element are always the same.
     */
    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }
}
