package S

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

typealias F_2 = DisposableEffectScope

/** DisposableEffectResult, whose dispose is named a. */
interface E_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}
