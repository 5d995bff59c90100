/*
 * Packs several unrelated callbacks into one function object. The kind value picks the branch, and
 * first, second and input are cast to whatever that branch needs. Kind 0 hands route names and
 * their screen content to the builder, kind 1 checks an adult PIN, kinds 2 and 3 flip flags with
 * keyboard and focus side effects, kind 4 turns a typed channel name into a live stream id, kind 5
 * ties a player observer to a lifecycle and kind 6 picks an episode. If the captured values do not
 * match the kind, the call fails only when invoked, with a ClassCastException.
 */
package app.ui.navigation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.lifecycle.RemoveObserverOnDispose
import app.playback.PlayerLifecycleObserver
import app.vod.SeriesViewModel
import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.CacheKeys
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.Episode

class NavGraphContent(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val builder = input as NavGraphBuilder
            val navController = first as NavHostController
            // Routes splash through esportes get ScreenContent with indices 0 to 7 on the same
            // controller, while settings is the only route built with VodScreenRoute and the
            // Context from second.
            b0.l_2.m(builder, "splash", a0.a_2(-341403141, ScreenContent(navController, 0), true))
            b0.l_2.m(builder, "pair", a0.a_2(-1930172942, ScreenContent(navController, 1), true))
            b0.l_2.m(builder, "home", a0.a_2(-643690637, ScreenContent(navController, 2), true))
            b0.l_2.m(builder, "search", a0.a_2(642791668, ScreenContent(navController, 3), true))
            b0.l_2.m(builder, "live", a0.a_2(1929273973, ScreenContent(navController, 4), true))
            b0.l_2.m(builder, "movies", a0.a_2(-1079211018, ScreenContent(navController, 5), true))
            b0.l_2.m(builder, "series", a0.a_2(207271287, ScreenContent(navController, 6), true))
            b0.l_2.m(builder, "esportes", a0.a_2(1493753592, ScreenContent(navController, 7), true))
            b0.l_2.m(
                builder,
                "settings",
                a0.a_2(-1514731399, VodScreenRoute(navController, 0, second as Context), true)
            )
            Unit
        }
        1 -> {
            val s = input as String
            // A match unlocks adult content, passes the pending category to the callback in
            // second, clears it only afterwards and returns true; a wrong PIN changes nothing and
            // returns false.
            if (s == AppSettings.adultPin) {
                AppSettings.adultUnlocked.value = true
                (first as MutableState<Category?>).value?.let { (second as (Category) -> Unit)(it) }
                (first as MutableState<Category?>).value = null
                true
            } else false
        }
        2 -> {
            (second as MutableState<Boolean>).value = false
            (first as SoftwareKeyboardController?)?.hide()
            Unit
        }
        3 -> {
            val n = second as FocusRequester
            (first as MutableState<Boolean>).value = true
            // Failures from n.requestFocus() are dropped; the flag above is set either way.
            runCatching { n.requestFocus() }
            Unit
        }
        4 -> {
            val s = input as String?
            val query = CacheKeys.stripToAlphanumeric(s)
            // The query and each stream name are both reduced by stripToAlphanumeric, and a query
            // under two characters goes straight to the toast. Streams with an empty stripped name
            // or a null streamId are dropped, and third keeps the name length for tie-breaks.
            val streamId = if (query.length >= 2) {
                var streams = CatalogCache.liveStreams.mapNotNull { ls ->
                    val n = CacheKeys.stripToAlphanumeric(ls.name)
                    if (n.isEmpty() || ls.streamId == null) null else Triple(ls, n, n.length)
                }
                // Havendo número no termo, prioriza canais com o mesmo número (se existirem)
                val number = Regex("\\d+").find(query)?.value
                // Only the first digit run is compared: the query sportv2 keeps streams whose
                // first number is 2, and if no stream has it, every stream stays in play.
                if (number != null) {
                    val sameNumber = streams.filter { (_, n, _) -> Regex("\\d+").find(n)?.value == number }
                    if (sameNumber.isNotEmpty()) streams = sameNumber
                }
                // Ordem: nome exato, nome que começa pelo termo, termo que começa pelo nome, nome que contém o termo
                (streams.filter { (_, n, _) -> n == query }.minByOrNull { it.third }?.first?.streamId
                    ?: streams.filter { (_, n, _) -> n.startsWith(query) }.minByOrNull { it.third }?.first?.streamId
                    ?: streams.filter { (_, n, len) -> len >= 4 && query.startsWith(n) }
                        .maxByOrNull { it.third }?.first?.streamId
                    ?: if (query.length >= 4) {
                        // This tier needs a query of at least four characters, and it and the tier
                        // above keep the longest matching name, while the exact and prefix tiers
                        // keep the shortest. With no exact or prefix hit, the query hbofamilyhd
                        // lands on a stream named hbofamily.
                        streams.filter { (_, n, _) -> n.contains(query) }.maxByOrNull { it.third }?.first?.streamId
                    } else null)?.toInt()?.toString()
            } else null
            if (streamId != null) {
                (first as (String) -> Unit)(streamId)
            } else {
                Toast.makeText(
                    second as Context,
                    "Canal \"${s ?: "?"}\" não encontrado na sua lista",
                    Toast.LENGTH_SHORT
                ).show()
            }
            Unit
        }
        5 -> {
            // The observer wraps the ExoPlayer from second and is registered on the owner at once,
            // before the disposal handle reaches the caller.
            val e = PlayerLifecycleObserver(second as ExoPlayer, 0)
            (first as LifecycleOwner).lifecycle.addObserver(e)
            // Returns a RemoveObserverOnDispose built with kind 6 that holds the owner and the observer
            // just added.
            RemoveObserverOnDispose(first, 6, e)
        }
        // The episode is stored before the flag in second turns true, so whatever reacts to the
        // flag already finds it.
        6 -> {
            (first as SeriesViewModel).selectedEpisode.value = input as Episode
            (second as MutableState<Boolean>).value = true
            Unit
        }
        else -> Unit
    }
}
