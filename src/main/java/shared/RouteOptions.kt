package shared

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/** Ponte: navOptions com o construtor das opcoes como funcao de um argumento. */
object RouteOptions {
    /**
     * builder gets the NavOptionsBuilder as Any?, and its return value is ignored.
     */
    fun create(builder: (Any?) -> Any?): NavOptions = navOptions { builder(this as NavOptionsBuilder) }
}
