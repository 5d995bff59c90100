package android.support.v4.media.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import app.ui.glow.ColorTextMuted
import app.ui.glow.Shape_MD
import app.ui.glow.glowBackground
import app.ui.glow.glowPanel
import com.sybeto.app.data.model.Category
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Category
import app.activation.requestFocusWithRetry
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive
import app.ui.glow.glowBorder

/** Funcoes de interface compartilhadas, chamadas por este nome. */
object b_2 {
    /**
     * F, u and f0 only forward to LibraryCalls, so a signature change there has to be made here
     * too.
     */
    @JvmStatic fun F(receiver: Any?, completion: kotlin.coroutines.Continuation<*>, block: Function2<*, *, *>): kotlin.coroutines.Continuation<Unit> = LibraryCalls.F(receiver, completion, block)

    @JvmStatic fun u(start: Int, end: Int): Long = LibraryCalls.u(start, end)

    @JvmStatic fun <VM : androidx.lifecycle.ViewModel> f0(modelClass: kotlin.reflect.KClass<VM>, owner: androidx.lifecycle.ViewModelStoreOwner, key: String?, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: androidx.compose.runtime.Composer): VM = LibraryCalls.f0(modelClass, owner, key, extras, composer)

    /** Icone Outlined.CastConnected, montado uma vez pelo botao de transmitir. */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Botao redondo de fechar, com [size] em dp. */
    @JvmStatic
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier, size: Int) {
        // clip comes before background and clickable, so the fill and the press ripple stay inside
        // the circle. The touch bounds are still the square.
        Box(
            modifier.size(size.dp).clip(CircleShape).background(ColorPrimaryFocused).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Integer division: a size of 40 gives 20.sp, and 5 gives 2.sp.
            Text("X", color = ColorTextActive, fontSize = (size / 2).sp)
        }
    }

    // Pecas comuns (app.ui.browse) chamadas na forma rebaixada: titulo, carregando, vazio, erro.
    @JvmStatic fun m(title: String, composer: androidx.compose.runtime.Composer, changed: Int) = AppCalls.sectionTitle(title, composer, changed)

    /**
     * In h, changed comes before the composer, unlike in m, g and f.
     */
    @JvmStatic fun h(changed: Int, composer: androidx.compose.runtime.Composer) = AppCalls.loadingIndicator(changed, composer)

    @JvmStatic fun g(message: String, composer: androidx.compose.runtime.Composer, changed: Int) = AppCalls.emptyMessage(message, composer, changed)

    @JvmStatic fun f(message: String, onRetry: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppCalls.errorMessage(message, onRetry, composer, changed)

    /**
     * modifier may be null, and IconButton falls back to Modifier.
     */
    @JvmStatic fun a(iconRes: Int, description: String, modifier: Modifier?, size: Float, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppCalls.iconButton(iconRes, description, modifier, size, onClick, composer, changed)

    /** Botao redondo com o icone [iconRes] em [size] dp; brilha quando focado. */
    @JvmStatic
    @Composable
    fun IconButton(iconRes: Int, description: String, modifier: Modifier?, size: Float, onClick: () -> Unit) {
        // Remembered so the focus flag survives recomposition. It drives the glow border.
        var focused by remember { mutableStateOf(false) }
        // onFocusChanged sits before clickable, which holds the focus target it observes.
        // glowBorder sits before clip so the clip does not cut it.
        Box(
            (modifier ?: Modifier).size(size.dp).onFocusChanged { focused = it.isFocused }.glowBorder(CircleShape, focused)
                .clip(CircleShape).background(ColorPrimaryFocused).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The icon fills 60 percent of the button, so 40f gives a 24.dp icon.
            Icon(painterResource(iconRes), description, Modifier.size((size * 0.6f).dp), tint = ColorTextActive)
        }
    }

    /** A tela de categoria (ao vivo, filmes, series, esportes) na forma rebaixada. */
    @JvmStatic fun r(title: String, onBack: () -> Unit, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppCalls.categoryScreen(title, onBack, content, composer, changed)

    /**
     * Cabecalho com voltar e o titulo; o [content] ocupa o resto da tela e recebe o aviso de tela
     * cheia (Boolean), que esconde o cabecalho enquanto vale.
     */
    @JvmStatic
    @Composable
    fun CategoryScreen(title: String, onBack: () -> Unit, content: Any?) {
        // Always enabled, so back calls onBack even in fullscreen instead of leaving fullscreen.
        androidx.activity.compose.BackHandler(onBack = onBack)
        // Starts false each time the screen enters the composition.
        val fullscreen = remember { mutableStateOf(false) }
        // Only a Boolean true turns fullscreen on. Any other value, null included, turns it off.
        // It is remembered so content always gets the same callback.
        val onFullscreen: (Any?) -> Unit = remember { { fullscreen.value = it == true } }
        androidx.compose.foundation.layout.Column(Modifier.fillMaxSize().glowBackground()) {
            // The header leaves the composition in fullscreen, so its back button cannot hold
            // focus.
            if (!fullscreen.value) androidx.compose.foundation.layout.Row(
                Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(com.sybeto.app.R.drawable.ic_arrow_prev, "Voltar", null, 40f, onBack)
                Text(title, Modifier.padding(start = 12.dp), color = ColorTextActive, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            // weight(1f) gives content all the height the header leaves, and all of it in
            // fullscreen.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // content is invoked with changed mask 0.
                AppCalls.content(content, onFullscreen, currentComposer)
            }
        }
    }

    /**
     * Painel de categorias: busca, carregando ou erro, e os chips de cada categoria com a contagem
     * ([countOf]); a atual ([currentId]) fica marcada e, com [focusCurrent], recebe o foco.
     */
    @JvmStatic
    @Composable
    fun d(
        isLoading: Boolean, error: String?, categories: List<Category>, currentId: String?, onSelect: (Any?) -> Any?,
        onRetry: () -> Any?, modifier: Modifier, focusRequester: FocusRequester?, query: String, onQuery: (Any?) -> Any?,
        countOf: (Any?) -> Any?, focusCurrent: Boolean,
    ) {
        // No modo 2 a categoria adulta pede o PIN antes de abrir.
        val select = app.activation.adultPinGate { onSelect(it) }
        val clickedId = remember { mutableStateOf<String?>(null) }
        // Sem requester nenhum chip recebe o foco (focusIndex -1), e o Default nunca e ligado.
        val focus = focusRequester ?: FocusRequester.Default
        // Also -1 when currentId matches no category, so then no chip asks for focus.
        val focusIndex = if (focusRequester != null) categories.indexOfFirst { it.categoryId == currentId } else -1
        androidx.compose.foundation.layout.Column(modifier.glowPanel(Shape_MD)) {
            app.ui.browse.SectionTitle("CATEGORIAS")
            // The caller holds query. Typed text shows only after onQuery updates it.
            androidx.compose.material3.OutlinedTextField(
                query, { onQuery(it) }, Modifier.fillMaxWidth().padding(horizontal = 8.dp), singleLine = true,
                placeholder = { Text("Buscar", color = ColorTextMuted) },
            )
            // isLoading is checked first, so an error is not shown while loading.
            when {
                isLoading -> app.ui.browse.LoadingIndicator()
                error != null -> app.ui.browse.ErrorMessage(error) { onRetry() }
                else -> androidx.compose.foundation.lazy.LazyColumn(
                    Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
                ) {
                    // Items have no key, so per-item state follows position when the list changes.
                    // Only the focusIndex item runs the effect, and it restarts when focusCurrent
                    // changes.
                    items(categories.size) { index ->
                        if (index == focusIndex) androidx.compose.runtime.LaunchedEffect(focusCurrent) { requestFocusWithRetry(focusCurrent, focus) }
                        // The count is cast to Int?, so a non-Int value throws ClassCastException
                        // when the chip reads it.
                        app.activation.CategoryChipContent(
                            categories, index, currentId, focusIndex, focus, select, { countOf(it) as Int? },
                            Icons.Outlined.Category, clickedId,
                        )
                    }
                }
            }
        }
    }
}
