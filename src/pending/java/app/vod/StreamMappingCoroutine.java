package app.vod;

import com.sybeto.app.core.TextNormalizer;
import com.sybeto.app.data.model.VodStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Suspend block that maps streams to (stream, normalized name) pairs.
public final class StreamMappingCoroutine extends I4.j_2 implements O4.p_2 {
    public final List streams;

    public StreamMappingCoroutine(List streams, G4.d_2 completion) {
        super(2, completion);
        this.streams = streams;
    }

    @Override
    public final G4.d_2 create(Object value, G4.d_2 completion) {
        return new StreamMappingCoroutine(streams, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StreamMappingCoroutine) create((V4.z_2) scope, (G4.d_2) completion)).invokeSuspend(C4.t_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(o);
        Iterable list;
        // Capacity is sized from the list, 10 being the fallback for iterables without a known
        // size.
        Collection collection = new ArrayList(D4.t_2.D0((list = streams), 10));
        for (VodStream stream : (Iterable<VodStream>) list) {
            String name = stream.getName();
            String normalized;
            // A null name or a null normalized result both become an empty string, so every stream
            // yields one pair and the output matches the input in size and order.
            if (name == null || (normalized = TextNormalizer.normalizeForSearch(name)) == null) {
                normalized = "";
            }
            collection.add(new C4.k_2(stream, normalized));
        }
        return collection;
    }
}
