package app.session

import com.sybeto.app.core.AppRelease
import com.sybeto.app.core.LatestReleaseFetcher
import kotlinx.coroutines.CoroutineScope

/** Os campos do release nos nomes lidos pela tela de atualizacao. */
val AppRelease.versionCode: Int get() = versaoCode
val AppRelease.versionName: String get() = versaoNome
val AppRelease.notes: String get() = notas

/** LatestReleaseFetcher como bloco de withContext (a busca de [LatestReleaseFetcher.fetch]). */
@Suppress("UNUSED_PARAMETER")
operator fun LatestReleaseFetcher.invoke(kind: Int): suspend CoroutineScope.() -> AppRelease? = { fetch() }
