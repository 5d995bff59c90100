package K

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

/** The selection handle's size in dp (foundation's HandleWidth / HandleHeight). */
object A_2 {
    @JvmField val a: Float = 25f
    @JvmField val b: Float = 25f
}

/** SimpleLayout's measure policy (foundation keeps it private): every child measured with the same constraints and placed
 *  at 0,0; the layout takes the largest width and height. */
object J_2 {
    @JvmField
    val a: MeasurePolicy = MeasurePolicy { measurables, constraints: Constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
