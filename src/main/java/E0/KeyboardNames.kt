package E0

// Ponte: o teclado de software do Compose (e sua implementacao) sob os nomes que o app usa.

/** SoftwareKeyboardController.show(). */
fun androidx.compose.ui.platform.SoftwareKeyboardController.a() = show()
