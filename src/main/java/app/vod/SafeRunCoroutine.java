/*
 * Requests focus through a FocusRequester from inside a coroutine. create makes a new instance
 * with the same requester and records the scope on it. invoke runs that copy at once with Unit and
 * returns Unit, so the body finishes without suspending.
 */
package app.vod;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Suspend block that calls refresher.requestFocus(), catching any throwable.
public final class SafeRunCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this field, so an instance made by the constructor alone holds null here
     * until create runs.
     */
    public Object scope;
    public final FocusRequester refresher;

    public SafeRunCoroutine(FocusRequester refresher, Continuation completion) {
        super(2, completion);
        this.refresher = refresher;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SafeRunCoroutine copy = new SafeRunCoroutine(refresher, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Casting to CoroutineScope here means a non-scope argument fails with ClassCastException
        // before any focus request is made.
        SafeRunCoroutine copy = (SafeRunCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        FocusRequester refresher = this.refresher;
        // Any throwable from requestFocus is caught and handed to createFailure, so a failing request never
        // propagates out of this block.
        try {
            refresher.requestFocus();
        } catch (Throwable e) {
            // createFailure only wraps the throwable in a result value, and that value is not
            // returned, so the block still ends with Unit.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
