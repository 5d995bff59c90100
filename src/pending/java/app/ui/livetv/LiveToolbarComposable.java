package app.ui.livetv;

public final class LiveToolbarComposable implements O4.p_2 {
    public final int switchIndex;
    public final O4.l_2 onEvent;
    public final e0.o_2 modifier;
    public final int changed;
    public final LiveViewModel owner;

    /**
     * switchIndex picks the panel to draw: 0 the toolbar, 1 the category panel, anything else the
     * stream panel.
     */
    public LiveToolbarComposable(LiveViewModel owner, O4.l_2 onEvent, e0.o_2 modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = owner;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg2) {
        int t = switchIndex;
        S.p_2 currentComposer = (S.p_2) composer;
        ((Integer) arg2).getClass();

        switch (t) {
            case 0: {
                // Calls again with the saved changed flags plus bit 1 set, passed through S.d_2.U.
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveToolbar(owner, onEvent, modifier, currentComposer, flags);
                return C4.t_2.a;
            }
            case 1: {
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveCategoryPanel(owner, onEvent, modifier, currentComposer, flags);
                return C4.t_2.a;
            }
            default: {
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.liveStreamPanel(owner, onEvent, modifier, currentComposer, flags);
                return C4.t_2.a;
            }
        }
    }
}
