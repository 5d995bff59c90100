package app.text

import android.graphics.Canvas
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.style.IndentationFixSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrailingEllipsisMarginSpanTest {
    // one ellipsized line whose text starts 10 px left of the layout
    private class OneLine(var ellipsized: Int) : Layout("abcdef", TextPaint(), 100, Alignment.ALIGN_NORMAL, 1f, 0f) {
        override fun getLineCount() = 1
        override fun getLineTop(line: Int) = 0
        override fun getLineDescent(line: Int) = 0
        override fun getLineStart(line: Int) = if (line == 0) 0 else 6
        override fun getParagraphDirection(line: Int) = DIR_LEFT_TO_RIGHT
        override fun getLineContainsTab(line: Int) = false
        override fun getLineDirections(line: Int) = null
        override fun getTopPadding() = 0
        override fun getBottomPadding() = 0
        /**
         * The ellipsis starts at offset 3, and its length follows the test's setting, so one
         * layout covers both cases.
         */
        override fun getEllipsisStart(line: Int) = 3
        override fun getEllipsisCount(line: Int) = ellipsized
        /**
         * The line is 100 px wide, the layout's width, but starts at -10 instead of 0.
         */
        override fun getLineLeft(line: Int) = -10f
        override fun getLineRight(line: Int) = 90f
        override fun getPrimaryHorizontal(offset: Int) = 20f
    }

    private fun shift(span: LeadingMarginSpan, layout: Layout): Float {
        var dx = 0f
        val canvas = object : Canvas() { override fun translate(x: Float, y: Float) { dx += x } }
        span.drawLeadingMargin(canvas, layout.paint, 0, 1, 0, 0, 0, layout.text, 0, 6, true, layout)
        return dx
    }

    @Test
    fun shiftsAnEllipsizedLastLineAsComposeDoes() {
        val layout = OneLine(3)
        val dx = shift(TrailingEllipsisMarginSpan(), layout)
        assertNotEquals(0f, dx)
        // Compose's own IndentationFixSpan over the same layout gives the expected shift, so both
        // must agree.
        assertEquals(shift(IndentationFixSpan(), layout), dx)
        layout.ellipsized = 0
        // With no ellipsis, the span leaves the line where it is.
        assertEquals(0f, shift(TrailingEllipsisMarginSpan(), layout))
    }
}
