/*
 * Coroutine body that pairs each live stream with a normalized form of its name. The result is a
 * list of pairs that StreamNameComparator can order by key. It runs in one pass and returns the
 * list as its result.
 */
package app.ui.livetv;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.sybeto.app.core.TextNormalizer;
import com.sybeto.app.data.model.LiveStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StreamNamePairMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List streams;

    public StreamNamePairMapper(List list, Continuation continuation) {
        super(2, continuation);
        this.streams = list;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new StreamNamePairMapper(this.streams, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutine bodies in this package, invoke returns the invokeSuspend
        // result, which is the pair list.
        return ((StreamNamePairMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.streams;
        // Pre-sized to the stream count when the input is a Collection, and to 10 otherwise.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LiveStream liveStream : (Iterable<LiveStream>) iterable) {
            String key;
            String name = liveStream.getName();
            // A null name and a null normalize result both give the empty key, so all such streams
            // share the same key.
            if (name == null || (key = TextNormalizer.normalize(name)) == null) {
                key = "";
            }
            collection.add(new Pair(liveStream, key));
        }
        return collection;
    }
}
