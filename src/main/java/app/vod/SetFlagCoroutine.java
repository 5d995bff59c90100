/*
 * Applies a boolean setting in two fixed steps. The callback first receives the flag boxed as a
 * Boolean, and AppSettings.setParentalEnabled then stores the same value, so the callback always
 * runs before the setting call. invoke makes a copy that carries the same callback and flag, runs
 * its body at once and returns Unit.
 */
package app.vod;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.sybeto.app.core.AppSettings;

// Suspend block that passes the flag to the callback and stores it in AppSettings.
public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final boolean enabled;

    public SetFlagCoroutine(Function1 callback, boolean enabled, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new SetFlagCoroutine(callback, enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetFlagCoroutine copy = (SetFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        boolean enabled = this.enabled;
        Boolean flag = enabled;
        // If the callback throws, setParentalEnabled is not called for this flag.
        callback.invoke(flag);
        // The primitive field is passed here, so the stored value always matches the one the
        // callback saw.
        AppSettings.setParentalEnabled(enabled);
        return Unit.INSTANCE;
    }
}
