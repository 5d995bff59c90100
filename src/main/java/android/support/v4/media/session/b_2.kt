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
