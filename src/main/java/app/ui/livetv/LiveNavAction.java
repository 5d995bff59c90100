/*
 * Zero-argument action that dispatches on a fixed index to the view model. Indexes 2 and 3 step
 * the channel back or forward, 4 and 5 step the category, and every other index reloads through
 * loadInitialData.
 */
package app.ui.livetv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveNavAction implements Function0 {
    public final int index;
    public final LiveViewModel owner;

    public LiveNavAction(LiveViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so each instance always runs the same branch.
        switch (index) {
            case 0:
                owner.loadInitialData();
                return Unit.INSTANCE;
            case 1:
                owner.loadInitialData();
                return Unit.INSTANCE;
            case 2:
                owner.cycleChannel(-1);
                return Unit.INSTANCE;
            case 3:
                owner.cycleChannel(1);
                return Unit.INSTANCE;
            case 4:
                owner.cycleCategory(-1);
                return Unit.INSTANCE;
            case 5:
                owner.cycleCategory(1);
                return Unit.INSTANCE;
            case 6:
                owner.loadInitialData();
                return Unit.INSTANCE;
            default:
                owner.loadInitialData();
                return Unit.INSTANCE;
        }
    }
}
