package runtime

// Ponte: o estado mutavel do Compose sob o nome que o app usa.
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
