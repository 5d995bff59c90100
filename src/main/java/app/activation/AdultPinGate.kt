package app.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.ui.navigation.NavGraphContent
import app.vod.VodSelectAction
import com.sybeto.app.core.AdultContentFilter
import com.sybeto.app.core.AppSettings
import com.sybeto.app.data.model.Category

/**
 * Escolha de categoria com o PIN do modo 2 ("Pedir PIN"): a categoria adulta escolhida enquanto o
 * conteudo nao esta destravado fica pendente e o teclado de PIN aparece num Dialog; so o PIN certo
 * a abre ([open]). As outras escolhas vao direto para [open].
 */
@Composable
fun adultPinGate(open: (Category) -> Unit): (Category) -> Unit {
    val pending = remember { mutableStateOf<Category?>(null) }
    pending.value?.let { category ->
        val pin = remember { mutableStateOf("") }
        val error = remember { mutableStateOf(false) }
        val check = NavGraphContent(pending, 1, open)
        Dialog({ pending.value = null }) {
            PinPadScreen(category.categoryName ?: "", pin, error, { VodSelectAction(it, check, error, pin, 2).invoke() }, { pending.value = null })
        }
    }
    return { c ->
        if (AppSettings.adultMode == 2 && !AppSettings.adultUnlocked.value && AdultContentFilter.isAdultCategory(c.categoryName)) pending.value = c
        else open(c)
    }
}
