package b5

import app.bridge.Lowered

object a_2 {
    private val OFFSET = Lowered.find(Class.forName("androidx.compose.ui.geometry.OffsetKt"), "Offset", Long::class.java, Float::class.java, Float::class.java)

    /** Offset(x, y) as its packed value. */
    @JvmStatic fun d(x: Float, y: Float): Long = Lowered.call(OFFSET, x, y) as Long
}
