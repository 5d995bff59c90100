package app.sports

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.navigation.CredentialActions
import app.license.ServiceFactory
import com.squareup.moshi.JsonAdapter
import com.sybeto.app.core.fetchJson
import com.sybeto.app.core.loadUfc
import com.sybeto.app.data.model.SportGame
import com.sybeto.app.data.model.UfcEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Uma aba de esportes: a chave dos dados no servidor e o titulo mostrado. */
data class SportOption(val id: String, val label: String)

/** Estado da tela de esportes: a aba escolhida e os jogos ou eventos dela. */
class SportsState : ViewModel() {
    val selectedSport = mutableStateOf(sportOptions.first().id)
    val isLoading = mutableStateOf(false)
    val games = mutableStateOf<List<SportGame>>(emptyList())
    val ufcEvents = mutableStateOf<List<UfcEvent>>(emptyList())

    // Antes do init: uma busca que acaba antes de a primeira carga suspender ja le o JSON no construtor.
    @Suppress("UNCHECKED_CAST")
    private val gamesAdapter by lazy { ServiceFactory(17)() as JsonAdapter<List<SportGame?>?> }

    init {
        loadSport(selectedSport.value)
    }

    fun setSport(id: String) = CredentialActions(this, 1, sportOptions.first { it.id == id }).invoke()

    fun loadSport(id: String) {
        isLoading.value = true
        viewModelScope.launch {
            if (id == "ufc") ufcEvents.value = loadUfc() else games.value = loadGames(id)
            isLoading.value = false
        }
    }

    /** Mesmo contrato de loadUfc: falha na busca ou na leitura, ou JSON nulo, da lista vazia. */
    private suspend fun loadGames(key: String): List<SportGame> {
        val json = withContext(Dispatchers.IO) { fetchJson(key) } ?: return emptyList()
        return runCatching { gamesAdapter.fromJson(json)?.filterNotNull() }.getOrNull() ?: emptyList()
    }
}
