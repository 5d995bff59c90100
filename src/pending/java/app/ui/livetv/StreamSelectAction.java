package app.ui.livetv;

import com.sybeto.app.data.model.LiveStream;

public final class StreamSelectAction implements O4.a_2 {
    public final int index;
    public final O4.l_2 onSelect;
    public final LiveStream stream;

    public StreamSelectAction(O4.l_2 onSelect, LiveStream stream, int index) {
        this.index = index;
        this.onSelect = onSelect;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing: the stream is handed to onSelect whatever the index.
        switch (index) {
            case 0: {
                onSelect.invoke(stream);
                return C4.t_2.a;
            }
            default: {
                onSelect.invoke(stream);
                return C4.t_2.a;
            }
        }
    }
}
