package app.activation

import androidx.compose.runtime.MutableState

/** Clique de um cartao ou linha de canal (tipos 13 a 16): so repassa ao [onClick] recebido. */
class ClickAction(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}

/** Tipo 7: fecha a tela cheia, pondo o estado em false. */
class StateResetAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
