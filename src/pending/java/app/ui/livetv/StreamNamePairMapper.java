package app.ui.livetv;

import com.sybeto.app.core.TextNormalizer;
import com.sybeto.app.data.model.LiveStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pairs each stream with a normalized name key, keeping input order, so the pairs can be sorted by
 * name.
 */
public final class StreamNamePairMapper extends I4.j_2 implements O4.p_2 {
    public final List streams;

    public StreamNamePairMapper(List list, G4.d_2 continuation) {
        super(2, continuation);
        this.streams = list;
    }

    public final G4.d_2 create(Object obj, G4.d_2 continuation) {
        return new StreamNamePairMapper(this.streams, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StreamNamePairMapper) create((V4.z_2) obj, (G4.d_2) obj2)).invokeSuspend(C4.t_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(obj);
        Iterable iterable = this.streams;
        // Pre-sizes the list from the input; the 10 is only a fallback size.
        Collection collection = new ArrayList(D4.t_2.D0(iterable, 10));
        for (LiveStream liveStream : (Iterable<LiveStream>) iterable) {
            String key;
            String name = liveStream.getName();
            // A null name, or a null result from normalizing, becomes the empty key, so every
            // stream gets a key and sorting never sees null.
            if (name == null || (key = TextNormalizer.normalize(name)) == null) {
                key = "";
            }
            collection.add(new C4.k_2(liveStream, key));
        }
        return collection;
    }
}
