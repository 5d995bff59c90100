/*
 * Lets a coroutine scope trigger the view model's reload: create copies the owner into a new
 * instance, and invoke runs that instance at once.
 */
package app.ui.livetv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs loadInitialData on the owner once, without suspending.
 */
public final class ReloadChannelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel owner;

    public ReloadChannelsCoroutine(LiveViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance, sharing the same owner.
        return new ReloadChannelsCoroutine(owner, continuation);
    }

    /**
     * The invokeSuspend result is dropped, and invoke always returns Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        ReloadChannelsCoroutine continuationImpl2 = (ReloadChannelsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the reload runs.
        ResultKt.throwOnFailure(obj);
        this.owner.loadInitialData();
        return Unit.INSTANCE;
    }
}
