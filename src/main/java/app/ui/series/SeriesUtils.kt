package app.ui.series

/** Ponte: compareValues do Kotlin (nulos primeiro). */
object SeriesUtils {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
