/*
 * Compose disposable-effect result that turns parental control off in AppSettings when disposed.
 * Both branches of the mode switch make the same call, so the value of mode never changes the
 * outcome.
 */
package app.vod;

import androidx.compose.runtime.DisposableEffectResult;

import com.sybeto.app.core.AppSettings;

public final class ModeAction implements DisposableEffectResult {
    public final int mode;

    public ModeAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                AppSettings.setParentalEnabled(false);
                return;
            default:
                AppSettings.setParentalEnabled(false);
                return;
        }
    }
}
