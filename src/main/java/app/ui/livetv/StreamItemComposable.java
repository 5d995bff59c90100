/*
 * Restart lambda for one stream list item. It keeps every argument of streamItem, and when Compose
 * reruns it, it calls streamItem again with them and the composer.
 */
package app.ui.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.sybeto.app.data.model.LiveStream;

public final class StreamItemComposable implements Function2 {
    public final LiveStream stream;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final int changed;

    /**
     * selected and enabled are captured by value, so a rerun draws the state as it was at
     * construction.
     */
    public StreamItemComposable(LiveStream stream, boolean selected, Function0 onClick, boolean enabled, Function0 onLongClick, int changed) {
        this.stream = stream;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).intValue();
        // The incoming Integer is only unboxed. The flags come from the saved changed mask with
        // its lowest bit set, passed through updateChangedFlags.
        int flag = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        screens.LiveScreens.streamItem(stream, selected, onClick, enabled, onLongClick, currentComposer, flag);
        return Unit.INSTANCE;
    }
}
