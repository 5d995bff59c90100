package app.ui.player

import android.os.Build
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class PlayerEventCollector(
    private val target: Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind selects the behaviour; target must have the matching type for each branch or the
        // cast throws.
        when (kind) {
            0 -> (target as FloatStateHolder).state.k((value as Number).toFloat())
            1 -> {
                val owner = target as I.v_2
                // Only runs on API 34 and later; on older releases the value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    I.j_2.a.a(owner.H(), owner.q as View)
                }
            }
            2 -> {
                val interaction = value as y.h_2
                val list = target as c0.s_2
                // Start-type interactions are added; end and cancel types remove the interaction
                // they carry in a, so the list holds only ongoing ones.
                when (interaction) {
                    is y.k_2 -> list.add(interaction)
                    is y.l_2 -> list.remove(interaction.a)
                    is y.j_2 -> list.remove(interaction.a)
                    is y.b_2 -> list.add(interaction)
                    is y.c_2 -> list.remove(interaction.a)
                    is y.a_2 -> list.remove(interaction.a)
                }
            }
            else -> {
                (target as kotlin.jvm.internal.F_2).c = value
                // Stores the value, then throws to stop collection after the first emission.
                throw Z4.a_2(this)
            }
        }
    }
}
