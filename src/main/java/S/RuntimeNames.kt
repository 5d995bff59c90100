package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.vector.PathBuilder

/** Composer.Empty, the marker of an unset remembered slot. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}

object S_2 {
    @JvmField val u: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A new PathBuilder (the two arguments of the merged constructor are not used by PathBuilder). */
@Suppress("UNUSED_PARAMETER")
fun R0_2(kind: Int, flag: Boolean): PathBuilder = PathBuilder()
