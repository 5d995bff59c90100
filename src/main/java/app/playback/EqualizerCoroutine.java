/*
 * Coroutine body that applies the app's bass-cut setting to an Equalizer. invoke builds a fresh
 * instance through create, which copies the equalizer and keeps the scope, and then runs
 * invokeSuspend directly. The body has no suspension points and returns Unit. A null equalizer is
 * left untouched, and any exception raised by the effect is caught, so the setting is simply not
 * applied.
 */
package app.playback;

import android.media.audiofx.Equalizer;
import kotlin.ResultKt;
import kotlin.Unit;
import com.sybeto.app.core.AppSettings;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EqualizerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Equalizer equalizer;

    public EqualizerCoroutine(Equalizer equalizer, Continuation continuation) {
        super(2, continuation);
        this.equalizer = equalizer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final EqualizerCoroutine continuation1 = new EqualizerCoroutine(equalizer, continuation);
        continuation1.scope = obj;
        return (Continuation) continuation1;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        final EqualizerCoroutine coroutine = (EqualizerCoroutine) create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Unit unit = Unit.INSTANCE;
        Equalizer equalizer = this.equalizer;

        if (equalizer == null) {
            return unit;
        } else {
            try {
                int bassCut = AppSettings.getBassCutMb();
                // Enabling is decided first. With no cut the equalizer is switched off, and every
                // band is still reset to 0 so that a later enable starts flat.
                equalizer.setEnabled(bassCut > 0);
                int bandCount;
                if (bassCut <= 0) {
                    bandCount = equalizer.getNumberOfBands();

                    for (int band = 0; band < bandCount; ++band) {
                        equalizer.setBandLevel((short) band, (short) 0);
                    }
                } else {
                    short[] levelRange = equalizer.getBandLevelRange();
                    // Lowest level the device allows, used as the floor for each band's cut.
                    int minLevel = levelRange[0];
                    bandCount = equalizer.getNumberOfBands();

                    // Full cut up to 250 Hz, half cut up to 500 Hz, never below the lowest level
                    for (int band = 0; band < bandCount; ++band) {
                        short bandIndex = (short) band;
                        // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz.
                        int centerHz = equalizer.getCenterFreq(bandIndex) / 1000;
                        // With a cut of 600, a 60 Hz or 230 Hz band gets -600, a 400 Hz band gets
                        // -300 and a 910 Hz band gets 0; a cut of 2000 on a device whose floor is
                        // -1500 clamps the low bands to -1500.
                        int level = centerHz <= 250 ? -bassCut : (centerHz <= 500 ? -bassCut / 2 : 0);
                        level = level < minLevel ? minLevel : level;
                        equalizer.setBandLevel(bandIndex, (short) level);
                    }
                }
            } catch (Throwable e) {
                // The failure object is built and discarded, so the error goes no further and the
                // coroutine still completes with Unit.
                ResultKt.createFailure(e);
            }

            return unit;
        }
    }
}
