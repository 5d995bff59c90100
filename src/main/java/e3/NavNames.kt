package e3

// Ponte: a navegacao do androidx.navigation sob os nomes que o codigo rebaixado usa.
typealias x = androidx.navigation.NavGraphBuilder
typealias z_2 = androidx.navigation.NavController
