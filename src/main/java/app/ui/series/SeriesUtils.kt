package app.ui.series

/** Ponte: compareValues do Kotlin (nulos primeiro). */
object SeriesUtils {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /** A pagina de detalhes do filme (VodDetailPage), chamada por VodStreamLauncher. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showVodDetail(
        stream: com.sybeto.app.data.model.VodStream, info: com.sybeto.app.data.model.VodInfo?, loading: Boolean, resumeMs: Long,
        onPlay: () -> Unit, onFromStart: () -> Unit, onClose: () -> Unit,
    ) = VodDetailPage(stream, info, loading, resumeMs, onPlay, onFromStart, onClose)
}
