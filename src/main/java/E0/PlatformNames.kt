package E0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewConfiguration

object z0_2 {
    @JvmField val q: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}

object q_2 {
    @JvmField val v: (InspectorInfo) -> Unit = NoInspectorInfo
}
