package S0

typealias x = androidx.compose.ui.text.input.TextFieldValue
