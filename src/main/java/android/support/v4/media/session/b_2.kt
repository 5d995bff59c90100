package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive

/** Funcoes de interface compartilhadas, chamadas por este nome. */
object b_2 {
    /** Lanca a falha guardada num resultado de continuacao (kotlin.Result). */
    @JvmStatic
    fun c0(result: Any?) = ResultHandOn.throwOnFailure(result)

    @JvmStatic fun F(receiver: Any?, completion: kotlin.coroutines.Continuation<*>, block: Function2<*, *, *>): kotlin.coroutines.Continuation<Unit> = LibraryCalls.F(receiver, completion, block)

    @JvmStatic fun u(start: Int, end: Int): Long = LibraryCalls.u(start, end)

    @JvmStatic fun <VM : androidx.lifecycle.ViewModel> f0(modelClass: kotlin.reflect.KClass<VM>, owner: androidx.lifecycle.ViewModelStoreOwner, key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: androidx.compose.runtime.Composer): VM = LibraryCalls.f0(modelClass, owner, key, extras, composer)

    /** Icone Outlined.CastConnected, montado uma vez pelo botao de transmitir. */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Embrulha [exception] como falha de kotlin.Result. */
    @JvmStatic
    fun G(exception: Throwable): Any = ResultHandOn.createFailure(exception)

    /** Um FocusRequester lembrado entre recomposicoes. */
    @JvmStatic
    @Composable
    fun X(): FocusRequester = remember { FocusRequester() }

    /** Botao redondo de fechar, com [size] em dp. */
    @JvmStatic
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier, size: Int) {
        Box(
            modifier.size(size.dp).clip(CircleShape).background(ColorPrimaryFocused).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text("X", color = ColorTextActive, fontSize = (size / 2).sp)
        }
    }
}
