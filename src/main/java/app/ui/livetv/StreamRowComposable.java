/*
 * Restart lambda for a stream row. It stores every streamRow argument, including a Modifier. On a
 * rerun it calls streamRow again with them, the composer and rebuilt changed flags.
 */
package app.ui.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.sybeto.app.data.model.LiveStream;

public final class StreamRowComposable implements Function2 {
    public final LiveStream stream;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * onClick and onLongClick are kept as given and handed on unchanged to streamRow.
     */
    public StreamRowComposable(LiveStream stream,
                               boolean selected,
                               Function0 onClick,
                               boolean enabled,
                               Function0 onLongClick,
                               Modifier modifier,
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
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).getClass();
        // The flags are the saved changed mask with its lowest bit set, passed through
        // updateChangedFlags; the incoming Integer is only cast.
        int flag = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // These local copies change nothing; every value comes from the fields fixed at
        // construction.
        LiveStream stream = this.stream;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        screens.LiveScreens.streamRow(stream, selected, onClick, enabled, onLongClick, modifier, currentComposer, flag);
        return Unit.INSTANCE;
    }
}
