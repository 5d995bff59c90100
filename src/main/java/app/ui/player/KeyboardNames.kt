package app.ui.player

// Ponte: o controle do teclado de software do Compose sob os nomes que o app usa.
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
typealias DefaultKeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
