package app.ui.livetv;

/**
 * Turns shared live mode off whenever the callback fires.
 */
public final class ResetPlaybackAction implements S.E_2 {
    @Override
    public final void a() {
        com.sybeto.app.core.AppState.setLiveMode(false);
    }
}
