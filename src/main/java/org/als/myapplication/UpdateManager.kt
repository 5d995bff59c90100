package org.als.myapplication

import android.content.Context
import com.sybeto.app.core.UpdateDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Download da atualizacao, no nome chamado pela tela de atualizacao: o de [UpdateDownloader]. */
object UpdateManager {
    /** Baixa [url] para o cache (sempre de novo: o downloader apaga o anterior) e avisa o fim com o resultado. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    suspend fun downloadApk(context: Context, url: String, force: Boolean, onProgress: (Int) -> Unit, onDone: (Boolean) -> Unit) {
        // The downloader runs on Dispatchers.IO and this call suspends until it ends.
        val file = withContext(Dispatchers.IO, UpdateDownloader(context, url, onProgress, null) as suspend CoroutineScope.() -> Any?)
        // onDone(true) only for a File result. null or any other value reports failure, and an
        // exception propagates without calling onDone.
        onDone(file is File)
    }
}
