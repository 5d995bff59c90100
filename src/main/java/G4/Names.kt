package G4

// Ponte: elemento de contexto de corrotina sob o nome que o app usa.
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
