package app.ui.home

import androidx.compose.runtime.DisposableEffectResult

/** Resultado do efeito da home, que nao tem nada a desfazer ao sair. */
class HomeDisposeResult(val kind: Int) : DisposableEffectResult {
    /**
     * Does nothing whatever kind holds, so leaving the effect undoes nothing.
     */
    override fun dispose() {}
}
