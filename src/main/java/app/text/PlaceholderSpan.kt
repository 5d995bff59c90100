/*
 * A replacement span that draws nothing and takes zero width: getSize reads the paint's font
 * metrics, copies them into the line's FontMetricsInt and returns the width, while draw is empty.
 * The width and lineHeight getters throw IllegalStateException until getSize has run, and
 * fontMetrics stays uninitialized until then.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private var width = 0
        get() {
            if (!laidOut) throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            return field
        }
    private var height = 0
    lateinit var fontMetrics: FontMetricsInt
        private set
    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: FontMetricsInt?
    ): Int {
        // Set first, because the lineHeight read below goes through the getter that throws until
        // this is true.
        laidOut = true
        // the text size is read but not used
        paint.textSize
        fontMetrics = paint.fontMetricsInt

        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        fontMetricsInt?.let {
            it.ascent = fontMetrics.ascent
            it.descent = fontMetrics.descent
            it.leading = fontMetrics.leading

            // With the height at 0, ascent changes only when it is positive; a font ascent of -20
            // stays -20, and top becomes the smaller of the font top and -20.
            if (it.ascent > -lineHeight) {
                it.ascent = -lineHeight
            }
            it.top = min(fontMetrics.top, it.ascent)
            it.bottom = max(fontMetrics.bottom, it.descent)
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // no-op
    }

    val lineHeight: Int
        get() {
            if (!laidOut) throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            return height
        }
}
