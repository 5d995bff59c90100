package E0

// Ponte: o teclado de software do Compose (e sua implementacao) sob os nomes que o app usa.
typealias f1_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias A0 = androidx.compose.ui.platform.SoftwareKeyboardController

/** SoftwareKeyboardController.show(). */
fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = show()
