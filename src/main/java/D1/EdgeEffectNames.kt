package D1

import android.widget.EdgeEffect

/** EdgeEffect calls of API 31 (f_2) and before (e_2). */
object f_2 {
    @JvmStatic fun b(effect: EdgeEffect): Float = effect.distance
    @JvmStatic fun c(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float = effect.onPullDistance(deltaDistance, displacement)
}

object e_2 {
    @JvmStatic fun a(effect: EdgeEffect, deltaDistance: Float, displacement: Float) = effect.onPull(deltaDistance, displacement)
}
