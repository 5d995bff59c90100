/*
 * Restart lambda for the live screen composables. When Compose calls it with a composer, it calls
 * one screen function again with the stored view model, event callback and changed mask. Index 0
 * draws liveScreen; index 1 and any other index draw liveScreenContent.
 */
package app.ui.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveScreenComposable implements Function2 {
    public final int index;
    public final LiveViewModel owner;
    public final Function1 onEvent;
    public final int changed;

    /**
     * This constructor always selects index 0, the liveScreen branch.
     */
    public LiveScreenComposable(LiveViewModel owner, Function1 onEvent, int changed) {
        this.index = 0;
        this.owner = owner;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    public LiveScreenComposable(Function1 onEvent, LiveViewModel owner, int changed, int index) {
        this.index = index;
        this.onEvent = onEvent;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int t = index;
        Composer currentComposer = (Composer) composer;
        // The second argument is only unboxed or null-checked and is otherwise ignored; a value
        // that is not an Integer fails the cast.
        Integer i = (Integer) changedBits;

        switch (t) {
            case 0: {
                i.intValue();
                // The saved changed mask gets its lowest bit set and is passed through
                // updateChangedFlags before the call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveScreen(flags, owner, onEvent, currentComposer);
                return Unit.INSTANCE;
            }
            case 1: {
                i.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveScreenContent(flags, owner, onEvent, currentComposer);
                return Unit.INSTANCE;
            }
            default: {
                i.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screens.LiveScreens.liveScreenContent(flags, owner, onEvent, currentComposer);
                return Unit.INSTANCE;
            }
        }
    }
}
