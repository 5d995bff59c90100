package app.ui.livetv;

import com.sybeto.app.data.model.LiveStream;

/**
 * Same as the item version but also passes a modifier, and calls streamRow with bit 1 set on the
 * saved changed flags.
 */
public final class StreamRowComposable implements O4.p_2 {
    public final LiveStream stream;
    public final boolean selected;
    public final O4.a_2 onClick;
    public final boolean enabled;
    public final O4.a_2 onLongClick;
    public final e0.o_2 modifier;
    public final int changed;

    public StreamRowComposable(LiveStream stream,
                               boolean selected,
                               O4.a_2 onClick,
                               boolean enabled,
                               O4.a_2 onLongClick,
                               e0.o_2 modifier,
                               int changed) {
        this.stream = stream;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        S.p_2 currentComposer = (S.p_2) composer;
        ((Integer) flags).getClass();
        int flag = S.d_2.U(changed | 1);
        LiveStream stream = this.stream;
        O4.a_2 onClick = this.onClick;
        e0.o_2 modifier = this.modifier;
        screens.LiveScreens.streamRow(stream, selected, onClick, enabled, onLongClick, modifier, currentComposer, flag);
        return C4.t_2.a;
    }
}
