package app.vod

import B.C_2
import B.i
import kotlinx.coroutines.CoroutineScope

internal class AutoRefreshJob(
    private val manager: C_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        C_2.i(manager, 0)
    }
}
