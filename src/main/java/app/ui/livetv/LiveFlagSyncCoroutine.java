/*
 * Coroutine body that passes the current Boolean in a MutableState to a toggle callback. It then
 * reads that state again and copies it into AppState.liveMode. It finishes in one pass without
 * suspending.
 */
package app.ui.livetv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;


public final class LiveFlagSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onToggle;
    public final MutableState flow;

    public LiveFlagSyncCoroutine(Function1 onToggle, MutableState flow, Continuation continuation) {
        super(2, continuation);
        this.onToggle = onToggle;
        this.flow = flow;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveFlagSyncCoroutine(this.onToggle, this.flow, continuation);
    }

    /**
     * Builds a fresh instance for the given scope and runs it at once; the result of invokeSuspend
     * is dropped and Unit is returned.
     */
    public final Object invoke(Object obj, Object obj2) {
        LiveFlagSyncCoroutine continuationImpl2 = (LiveFlagSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State state = this.flow;
        boolean value = ((Boolean) state.getValue()).booleanValue();
        this.onToggle.invoke(Boolean.valueOf(value));
        // Read a second time so that any change made by onToggle reaches AppState.liveMode.
        boolean current = ((Boolean) state.getValue()).booleanValue();
        com.sybeto.app.core.AppState.liveMode.setValue(Boolean.valueOf(current));
        return Unit.INSTANCE;
    }
}
