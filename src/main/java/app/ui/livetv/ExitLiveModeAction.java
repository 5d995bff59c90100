/*
 * Dispose callback that turns live mode off in AppState when the effect leaves composition.
 */
package app.ui.livetv;

import androidx.compose.runtime.DisposableEffectResult;

public final class ExitLiveModeAction implements DisposableEffectResult {
    @Override
    public final void dispose() {
        com.sybeto.app.core.AppState.setLiveMode(false);
    }
}
