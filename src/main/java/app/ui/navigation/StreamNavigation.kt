package app.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.navigation.PendingNavigation
/** Opens a live stream, or clears the back stack down to the graph start, depending on [variant]. */
class StreamNavigation(@JvmField val navController: NavController, @JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any {
        when (variant) {
            // The target is set before navigating so the "live" destination finds the kind and id
            // already in place when it opens.
            0 -> { val p0 = p0 as String
                PendingNavigation.kind = "live"
                PendingNavigation.streamId = p0
                // These options pop "esportes" inclusively, so Back from the player skips the
                // sports list.
                val options = NavRouteHandler(10)
                navController.navigate("live", navOptions(options as (NavOptionsBuilder.() -> Unit)))
                return Unit
            }
            else -> { val p = p0 as NavOptionsBuilder
                val graph = navController.graph
                // An inclusive pop to the graph itself empties the whole back stack (the start
                // destination is no longer on it), leaving only the destination being navigated to.
                p.popUpTo(graph.id) {
                    inclusive = true
                }
                return Unit
            }
        }
    }
}
