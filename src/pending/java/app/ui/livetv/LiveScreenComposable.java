package app.ui.livetv;

public final class LiveScreenComposable implements O4.p_2 {
    public final int index;
    public final LiveViewModel owner;
    public final O4.l_2 onEvent;
    public final int changed;

    /**
     * This constructor always uses index 0, which draws the full liveScreen.
     */
    public LiveScreenComposable(LiveViewModel owner, O4.l_2 onEvent, int changed) {
        this.index = 0;
        this.owner = owner;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    public LiveScreenComposable(O4.l_2 onEvent, LiveViewModel owner, int changed, int index) {
        this.index = index;
        this.onEvent = onEvent;
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int t = index;
        S.p_2 currentComposer = (S.p_2) composer;
        Integer i = (Integer) changedBits;

        // Index 0 draws liveScreen. Every other index, including 1, draws liveScreenContent, and
        // that call takes the flags argument first.
        switch (t) {
            case 0: {
                i.intValue();
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveScreen(flags, owner, onEvent, currentComposer);
                return C4.t_2.a;
            }
            case 1: {
                i.getClass();
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveScreenContent(flags, owner, onEvent, currentComposer);
                return C4.t_2.a;
            }
            default: {
                i.getClass();
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveScreenContent(flags, owner, onEvent, currentComposer);
                return C4.t_2.a;
            }
        }
    }
}
