/*
 * Builds a list with one pair per VodStream, in input order, pairing each stream with its name as
 * returned by TextNormalizer.normalizeForSearch. The body has no suspension point and returns the
 * list directly.
 */
package app.vod;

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
import com.sybeto.app.data.model.VodStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Suspend block that maps streams to (stream, normalized name) pairs.
public final class StreamMappingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List streams;

    public StreamMappingCoroutine(List streams, Continuation completion) {
        super(2, completion);
        this.streams = streams;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StreamMappingCoroutine(streams, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The other blocks' invoke methods in this package drop the body's result and return Unit.
        // This one returns what invokeSuspend gives, which is the built list.
        return ((StreamMappingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Iterable list;
        // The ArrayList is presized to the size of streams when it is a Collection, and to 10
        // otherwise.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault((list = streams), 10));
        // Each element is cast to VodStream, so any other element type throws ClassCastException.
        for (VodStream stream : (Iterable<VodStream>) list) {
            String name = stream.getName();
            String normalized;
            // A null name and a null normalized result both become "", so the second slot of every
            // pair is non-null.
            if (name == null || (normalized = TextNormalizer.normalizeForSearch(name)) == null) {
                normalized = "";
            }
            collection.add(new Pair(stream, normalized));
        }
        return collection;
    }
}
