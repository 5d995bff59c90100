package V4

// Ponte: o despachante de corrotinas sob o nome que o app usa.
typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
