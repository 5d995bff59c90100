package ait

import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.emsg.EventMessage
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AitParserTest {
    private fun decode(variant: Int, bytes: ByteArray) =
        AitParser(variant).decode(MetadataInputBuffer().apply { data = ByteBuffer.wrap(bytes) })

    /**
     * A descriptor is a tag byte, a one-byte body length, then the body. The length is cut to one
     * byte, so bodies must stay under 256 bytes.
     */
    private fun desc(tag: Int, body: ByteArray) = byteArrayOf(tag.toByte(), body.size.toByte()) + body
    private fun http(base: String) = desc(2, byteArrayOf(0, 3, 1, base.length.toByte()) + base.toByteArray() + byteArrayOf(0))
    private fun path(p: String) = desc(0x15, p.toByteArray())
    private fun app(control: Int, vararg ds: ByteArray): ByteArray {
        val d = ds.fold(ByteArray(0), ByteArray::plus)
        // An application is six zero bytes, the control code, a two-byte big-endian descriptor
        // loop length, then the descriptors. For example, 10 descriptor bytes give the length
        // bytes 0, 10.
        return ByteArray(6) + byteArrayOf(control.toByte(), (d.size shr 8).toByte(), d.size.toByte()) + d
    }

    @Test
    fun tableGivesAnEntryPerApplicationWithBaseAndPath() {
        // the third application has no path, so it gives no entry; tag 9 is skipped
        val apps = app(1, desc(9, byteArrayOf(1, 2)), http("http://a/"), path("x.html")) +
            app(2, http("http://b/"), path("y")) + app(3, http("http://c/"))
        // A section body is seven header bytes, a two-byte application loop length, the
        // applications, then four trailing bytes.
        val body = ByteArray(7) + byteArrayOf((apps.size shr 8).toByte(), apps.size.toByte()) + apps + ByteArray(4)
        val section = byteArrayOf(0x74, (body.size shr 8).toByte(), body.size.toByte()) + body
        val m = decode(0, section)!!
        assertEquals(listOf(1 to "http://a/x.html", 2 to "http://b/y"),
            List(m.length()) { (m[it] as AitCommand).let { e -> e.controlCode to e.url } })
        // Changing only the first byte turns the same section into a null result.
        section[0] = 0x75
        assertNull(decode(0, section))
    }

    @Test
    fun otherVariantReadsAnEventMessage() {
        // The layout is two zero-terminated strings, then duration and id as big-endian longs,
        // then the message data.
        val bytes = "urn:x\u0000v\u0000".toByteArray() + ByteBuffer.allocate(16).putLong(1000).putLong(7).array() + byteArrayOf(1, 2, 3)
        val e = decode(1, bytes)!![0] as EventMessage
        assertEquals(listOf("urn:x", "v", 1000L, 7L), listOf(e.schemeIdUri, e.value, e.durationMs, e.id))
        assertArrayEquals(byteArrayOf(1, 2, 3), e.messageData)
    }
}
