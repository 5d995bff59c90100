package S

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** DisposableEffectResult, whose dispose is named a. */
interface E_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}
