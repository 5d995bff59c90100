/*
 * Supplies two composable bodies picked by index: index 0 renders the account screen, and any
 * other index draws a VOD stream's icon inside an async image slot. The account branch remembers a
 * NavigationAction callback and a CredentialActions sign-out callback, each rebuilt only when a
 * captured instance changes. The image branch draws only for a non-blank icon URL that differs
 * from the string held in context.
 */
package app.ui.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.glow.GlowPanelKt
import app.ui.series.AccountScreens
import app.vod.VodImages
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.sybeto.app.data.model.VodStream

/**
 * vodStream holds a NavController for index 0 and a VodStream otherwise; likewise, context holds a
 * Context or a String.
 */
class VodScreenRoute(
    val vodStream: Any?,
    val index: Int,
    val context: Any?,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (index) {
            0 -> {
            val seasonNumber = p1 as AnimatedContentScope
            val episodeNumber = p2 as NavBackStackEntry
            val seriesId = p3 as Composer
            p4 as Int
            seriesId.startReplaceGroup(399074867)
            val navModel = vodStream as NavController
            val vm = seriesId.changedInstance(navModel)
            var remember = seriesId.rememberedValue()
            if (vm || remember === Composer.Empty) {
                remember = NavigationAction(navModel, 17)
                seriesId.updateRememberedValue(remember)
            }
            val onBackClick = remember as () -> Any?
            seriesId.endReplaceGroup()
            seriesId.startReplaceGroup(399077254)
            val context = context as Context
            // Unlike ||, the or operator runs both changedInstance checks on every composition, so
            // both instances are always compared and recorded.
            val vm2 = seriesId.changedInstance(context) or seriesId.changedInstance(navModel)
            var rememberedRetryCallback = seriesId.rememberedValue()
            if (vm2 || rememberedRetryCallback === Composer.Empty) {
                // CredentialActions index 0 clears the session and navigates to "pair", and
                // accountScreen receives it as its second callback.
                rememberedRetryCallback = CredentialActions(context, 0, navModel)
                seriesId.updateRememberedValue(rememberedRetryCallback)
            }
            val onRetry = rememberedRetryCallback as () -> Any?
            seriesId.endReplaceGroup()
            AccountScreens.accountScreen(onBackClick, onRetry, seriesId, 0)
            return Unit
        }
            else -> {
                val boxScope = p1 as SubcomposeAsyncImageScope
                val loadState = p2 as AsyncImagePainter.State
                val snapshotPadding = p3 as Composer
                p4 as Int
                // The body runs unless changed masked with 0x81 equals 128 and the composer can
                // skip; for example, 129 always runs.
                if (p4 and 0x81 != 128 || !snapshotPadding.skipping) {
                    val imageUrl = (vodStream as VodStream).streamIcon
                    val text = if (imageUrl.isNullOrBlank()) null else imageUrl
                    // A blank streamIcon becomes null and draws nothing, and a URL equal to the
                    // context string is skipped too.
                    if (text != null && !text.equals(context as String?)) {
                        val contentDescription = vodStream.name
                        val defaults = ContentScale.Fit
                        val modifier = c_2.c.background(GlowPanelKt.background)
                        val painter = VodImages.placeholder
                        val errorPainter = VodImages.error
                        r3.v_2.a(text, contentDescription, modifier, painter, errorPainter, defaults, snapshotPadding, 1597824, 48)
                    }
                } else {
                    snapshotPadding.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
