package M0

import androidx.compose.ui.text.TextRange
import app.bridge.Lowered

/** TextRange read from its packed Long value. */
object H_2 {
    /**
     * Each handle is looked up once when H_2 initializes. The methods take the packed Long, not a
     * boxed TextRange.
     */
    private fun get(name: String) = Lowered.find(TextRange::class.java, name, Int::class.java, Long::class.java)
    private val START = get("getStart-impl")
    private val END = get("getEnd-impl")
    private val LENGTH = get("getLength-impl")

    @JvmStatic fun e(range: Long): Int = Lowered.call(START, range) as Int
    @JvmStatic fun d(range: Long): Int = Lowered.call(END, range) as Int
    @JvmStatic fun c(range: Long): Int = Lowered.call(LENGTH, range) as Int
}
