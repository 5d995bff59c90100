/*
 * Restart lambda for three panels of the live view. It calls one screen function again with the
 * stored view model, event callback, modifier and changed mask. switchIndex 0 draws liveToolbar, 1
 * draws liveCategoryPanel, and any other value draws liveStreamPanel.
 */
package app.ui.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveToolbarComposable implements Function2 {
    public final int switchIndex;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changed;
    public final LiveViewModel owner;

    /**
     * Arguments are stored as given, and the same changed mask is reused on every restart.
     */
    public LiveToolbarComposable(LiveViewModel owner, Function1 onEvent, Modifier modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = owner;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        // switchIndex is fixed per instance, so recomposition always redraws the panel the
        // instance was created for.
        int t = switchIndex;
        Composer currentComposer = (Composer) composer;
        ((Integer) arg2).getClass();

        switch (t) {
            case 0: {
                // Calls again with the saved changed flags plus bit 1 set, passed through updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveToolbar(owner, onEvent, modifier, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Each branch builds the flags the same way; only the target function differs.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveCategoryPanel(owner, onEvent, modifier, currentComposer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveStreamPanel(owner, onEvent, modifier, currentComposer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
