package app.ui.panel

import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/** Painel sobreposto: o foco do controle remoto entra nele ao abrir e fica entre os seus itens. */
class PanelBehavior(val focusRequester: FocusRequester = FocusRequester())

@Composable
fun rememberPanelBehavior(): PanelBehavior {
    val behavior = remember { PanelBehavior() }
    /**
     * This fails unless panelBehavior has attached the requester; the failure is ignored and not
     * retried.
     */
    LaunchedEffect(behavior) { runCatching { behavior.focusRequester.requestFocus() } }
    return behavior
}

/**
 * focusGroup keeps directional moves among the panel's items before focus leaves it.
 */
fun Modifier.panelBehavior(behavior: PanelBehavior): Modifier = focusRequester(behavior.focusRequester).focusGroup()
