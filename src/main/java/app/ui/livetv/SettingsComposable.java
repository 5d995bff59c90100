/*
 * Restart lambda for a settings row. With index 0 it calls settingsRow again with the stored
 * title, subtitle and changed mask; any other index only computes the flags and draws nothing.
 */
package app.ui.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsComposable implements Function2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Parameter order: changed comes first, then index, title and subtitle.
     */
    public SettingsComposable(int changed, int index, String title, String subtitle) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        int t = index;
        Composer currentComposer = (Composer) composer;
        ((Integer) arg1).intValue();

        switch (t) {
            case 0: {
                // The lowest bit of the saved mask is set before updateChangedFlags, as in the
                // other restart lambdas of this package.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.settingsRow(title, subtitle, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                return Unit.INSTANCE;
            }
        }
    }
}
