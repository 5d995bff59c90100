package app.ui.common

import androidx.compose.runtime.DisposableEffectResult

/** Resultado de um efeito que nao tem nada a desfazer ao sair. */
class DisposeResult(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
