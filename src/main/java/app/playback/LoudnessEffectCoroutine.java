/*
 * Coroutine body that applies the app's loudness settings to a LoudnessEnhancer. invoke creates a
 * fresh copy through create and runs invokeSuspend at once; the body never suspends and returns
 * Unit. A null enhancer is skipped, and exceptions from the effect are caught, so the settings are
 * simply not applied.
 */
package app.playback;

import android.media.audiofx.LoudnessEnhancer;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import com.sybeto.app.core.AppSettings;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoudnessEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LoudnessEnhancer enhancer;

    public LoudnessEffectCoroutine(LoudnessEnhancer enhancer, Continuation continuation) {
        super(2, continuation);
        this.enhancer = enhancer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final LoudnessEffectCoroutine coroutine = new LoudnessEffectCoroutine(this.enhancer, continuation);
        // The scope passed to create is kept; the body casts it but does not use it.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final LoudnessEffectCoroutine coroutine = (LoudnessEffectCoroutine) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Unit unit = Unit.INSTANCE;
        LoudnessEnhancer enhancer = this.enhancer;
        if (enhancer == null) {
            return unit;
        }

        try {
            // Base gain plus 600 when the boost is on, kept within 0..2600
            int gainMb = AppSettings.getGainMb();
            int boost = ((Boolean) AppSettings.boostEnabled.getValue()).booleanValue() ? 600 : 0;
            // A gain of 2200 with the boost on gives 2800, which is cut to 2600; a gain of -300
            // with the boost off gives 0.
            int targetGain = RangesKt.coerceIn(gainMb + boost, 0, 2600);

            // The gain is set before enabling, and a result of 0 switches the enhancer off instead
            // of running it with no gain.
            enhancer.setTargetGain(targetGain);
            enhancer.setEnabled(targetGain > 0);
        } catch (Throwable e) {
            // The failure object is discarded, so the coroutine completes with Unit either way.
            ResultKt.createFailure(e);
        }

        return unit;
    }
}
