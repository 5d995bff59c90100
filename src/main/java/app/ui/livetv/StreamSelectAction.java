/*
 * Click action that passes its fixed stream to the onSelect callback.
 */
package app.ui.livetv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.sybeto.app.data.model.LiveStream;

public final class StreamSelectAction implements Function0 {
    public final int index;
    public final Function1 onSelect;
    public final LiveStream stream;

    public StreamSelectAction(Function1 onSelect, LiveStream stream, int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the index does not change the outcome.
        switch (index) {
            case 0: {
                onSelect.invoke(stream);
                return Unit.INSTANCE;
            }
            default: {
                onSelect.invoke(stream);
                return Unit.INSTANCE;
            }
        }
    }
}
