package app.session

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.ApkInstaller
import com.sybeto.app.core.LatestReleaseFetcher
import kotlinx.coroutines.CoroutineScope
import org.als.myapplication.UpdateManager

/**
 * Retoma a atualizacao depois da permissao de instalar: baixa o APK do release publicado
 * (progresso em [progress]) e abre o instalador; falha no download vai para [errorMessage].
 * [installAllowed] fica como o observador deixou.
 */
class DownloadUpdateJob(
    private val context: Context,
    private val progress: MutableState<Int>,
    private val installAllowed: MutableState<Boolean?>,
    private val errorMessage: MutableState<String?>,
    private val attempts: MutableState<Int>,
    private val step: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = LatestReleaseFetcher.fetch()?.apkUrl
        if (url.isNullOrBlank()) { errorMessage.value = "Erro no download"; return }
        attempts.value += 1
        UpdateManager.downloadApk(context, url, true, { progress.value = it }) { ok ->
            // Sem a permissao o instalador abre a tela de fontes e o passo volta a "autorizar".
            if (!ok) errorMessage.value = "Erro no download"
            else if (!ApkInstaller.install(context, ApkInstaller.externalApkFile(context))) step.value = "autorizar"
        }
    }
}
