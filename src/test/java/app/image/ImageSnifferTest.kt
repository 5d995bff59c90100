package app.image

import androidx.media3.common.C
import androidx.media3.extractor.DefaultExtractorInput
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageSnifferTest {
    private fun sniff(sniffer: ImageSniffer, vararg b: Int): Boolean {
        val s = ByteArrayInputStream(ByteArray(b.size) { b[it].toByte() })
        // The stream's -1 at its end becomes RESULT_END_OF_INPUT, which the extractor input
        // expects instead.
        return sniffer.sniff(DefaultExtractorInput({ buf, off, len -> s.read(buf, off, len).let { if (it < 0) C.RESULT_END_OF_INPUT else it } }, 0, b.size.toLong()))
    }

    @Test
    fun recognisesJpegPngAndBmpByTheirFirstBytes() {
        val jpeg = intArrayOf(0xFF, 0xD8, 0xFF, 0xE0)
        val png = intArrayOf(0x89, 0x50, 0x4E, 0x47)
        val bmp = intArrayOf(0x42, 0x4D, 0, 0)
        // The last two are false: the same constructor arguments that accept one format reject
        // another.
        assertEquals(listOf(true, true, true, false, false), listOf(
            sniff(ImageSniffer(1), *jpeg), sniff(ImageSniffer(2, 0), *png), sniff(ImageSniffer(1, 0), *bmp),
            sniff(ImageSniffer(2, 0), *jpeg), sniff(ImageSniffer(1), *bmp)))
    }
}
