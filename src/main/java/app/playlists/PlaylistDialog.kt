package app.playlists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.activation.PlaylistsScreen
import app.dispatch.PlaylistRepository
import app.ui.browse.StreamUiHelpers
import com.sybeto.app.core.AppState
import com.sybeto.app.core.PlaylistItem
import kotlinx.coroutines.launch

/**
 * As playlists do aparelho num dialogo: escolher outra avisa [onChanged] e recarrega o catalogo;
 * "Cadastrar nova" mostra o codigo de ativacao, por onde o revendedor cadastra.
 */
@Composable
fun PlaylistDialog(onClose: () -> Unit, onChanged: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val playlists = remember { mutableStateOf<List<PlaylistItem>>(emptyList()) }
    val selectedId = remember { mutableStateOf<Int?>(null) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val showCode = remember { mutableStateOf(false) }
    val repository = remember {
        PlaylistRepository(scope) {
            onChanged()
            scope.launch { AppState.reload(context) }
        }
    }
    LaunchedEffect(Unit) { repository.load(context, loading, playlists, selectedId) }
    Dialog(onDismissRequest = onClose) {
        PlaylistsScreen(loading, playlists, repository, context, selectedId, busy, error, { showCode.value = true }, onClose)
    }
    if (showCode.value) StreamUiHelpers.QrCodeDialog({ showCode.value = false }, currentComposer, 0)
}
