package app.ui.livetv;

import com.sybeto.app.data.model.LiveStream;

/**
 * Calls streamItem again with the captured arguments; the incoming flag value is ignored and the
 * saved changed value is used.
 */
public final class StreamItemComposable implements O4.p_2 {
    public final LiveStream stream;
    public final boolean selected;
    public final O4.a_2 onClick;
    public final boolean enabled;
    public final O4.a_2 onLongClick;
    public final int changed;

    public StreamItemComposable(LiveStream stream, boolean selected, O4.a_2 onClick, boolean enabled, O4.a_2 onLongClick, int changed) {
        this.stream = stream;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        S.p_2 currentComposer = (S.p_2) composer;
        ((Integer) flags).intValue();
        int flag = S.d_2.U(changed | 1);
        screens.LiveScreens.streamItem(stream, selected, onClick, enabled, onLongClick, currentComposer, flag);
        return C4.t_2.a;
    }
}
