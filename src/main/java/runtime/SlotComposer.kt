package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Ponte: o Composer do Compose e seus membros sob os nomes que o app usa.

object SlotMarkers {
    @JvmField val empty: Any? = Composer.Empty
}

object NodeUpdater {
    fun <N, T> set(block: N.(T) -> Unit, composer: Composer, value: T) = Updater<N>(composer).set(value, block)
}
