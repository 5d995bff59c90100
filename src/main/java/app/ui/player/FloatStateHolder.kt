package app.ui.player

import androidx.compose.runtime.mutableFloatStateOf

/** Compose UI's MotionDurationScaleImpl (internal there): the float state an animation-scale flow is collected into. */
class FloatStateHolder {
    /**
     * Starts at 1f, the normal animation scale, until the flow emits.
     */
    val state = mutableFloatStateOf(1f)
}
