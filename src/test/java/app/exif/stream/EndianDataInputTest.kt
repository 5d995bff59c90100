package app.exif.stream

import java.io.EOFException
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndianDataInputTest {
    @Test
    fun readsBothByteOrdersAndSeeks() {
        val input = SeekableDataInput(byteArrayOf(1, 2, 3, 4, 1, 2, 3, 4, 9))
        // The default order is big-endian, so bytes 1, 2, 3, 4 read as 0x01020304.
        assertEquals(0x01020304, input.readInt())
        input.order = ByteOrder.LITTLE_ENDIAN
        assertEquals(0x04030201, input.readInt())
        input.seek(2)
        // After seek(2), a little-endian read takes bytes 3, 4 as 0x0403.
        assertEquals(0x0403, input.readUnsignedShort())
        input.seek(8)
        assertEquals(9, input.readByte().toInt())
        // The position is now at the end, so a four-byte read throws.
        assertThrows(EOFException::class.java) { input.readInt() }
    }

    @Test
    fun servesAByteRangeAsMediaDataSource() {
        val source = StreamMediaDataSource(SeekableDataInput(ByteArray(10) { it.toByte() }))
        val buf = ByteArray(4)
        assertEquals(3, source.readAt(4, buf, 0, 3))
        assertArrayEquals(byteArrayOf(4, 5, 6, 0), buf)
        assertEquals(2, source.readAt(8, buf, 0, 4)) // clipped to what is left
        assertEquals(2, source.readAt(1, buf, 1, 2)) // backwards: rewinds
        // buf[0] still holds 8 from the clipped read, and the backward read put 1, 2 from index 1.
        assertArrayEquals(byteArrayOf(8, 1, 2, 0), buf)
        // An offset past the end returns -1, not 0.
        assertEquals(-1, source.readAt(20, buf, 0, 1))
    }
}
