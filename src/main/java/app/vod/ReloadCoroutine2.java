/*
 * Runs viewModel.loadInitialData() as a coroutine body that has no suspension point. invoke builds
 * a fresh copy through create for the given scope and completion, then runs that copy's body with
 * Unit and returns Unit.
 */
package app.vod;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Suspend block that calls loadInitialData on the view model.
public final class ReloadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodViewModel viewModel;

    public ReloadCoroutine2(VodViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The copy carries only the view model, so the scope passed in is not kept.
        return new ReloadCoroutine2(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReloadCoroutine2 copy = (ReloadCoroutine2) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before loadInitialData runs.
        ResultKt.throwOnFailure(o);
        viewModel.loadInitialData();
        return Unit.INSTANCE;
    }
}
