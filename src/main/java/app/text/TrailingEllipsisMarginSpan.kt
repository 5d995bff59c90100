/*
 * A leading-margin span that reserves no margin; when drawn on the last line of a layout and that
 * line is ellipsized, it translates the canvas horizontally by the sum of the left and right
 * values EllipsisPadding gives for that line.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class TrailingEllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return

        if (layout.getEllipsisCount(line) <= 0) return

        // left and right paddings of the ellipsized last line
        val offset = EllipsisPadding.left(layout, line, paint) + EllipsisPadding.right(layout, line, paint)
        // The translation is not undone here, so it stays in effect for drawing that follows on
        // this canvas.
        if (offset != 0f) canvas!!.translate(offset, 0f)
    }
}
