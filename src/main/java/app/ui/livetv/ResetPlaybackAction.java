package app.ui.livetv;

/**
 * Turns shared live mode off whenever the callback fires.
 */
public final class ResetPlaybackAction implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
        com.sybeto.app.core.AppState.setLiveMode(false);
    }
}
