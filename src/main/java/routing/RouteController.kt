package routing

// Ponte: navegacao do androidx.navigation sob os nomes que o app usa.
typealias RouteController = androidx.navigation.NavController
typealias RouteEntry = androidx.navigation.NavBackStackEntry
