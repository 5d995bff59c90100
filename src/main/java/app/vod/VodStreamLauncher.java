/*
 * Compose restart lambda that redraws the VOD detail view. It captures every argument that
 * SeriesUtils.showVodDetail takes, and when invoked with a composer it calls showVodDetail again
 * with exactly those values.
 */
package app.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.series.SeriesUtils;

import com.sybeto.app.data.model.VodInfo;
import com.sybeto.app.data.model.VodStream;

public final class VodStreamLauncher implements Function2 {
    public final VodStream stream;
    public final VodInfo info;
    public final boolean resume;
    public final long position;
    public final Function0 onSuccess;
    public final Function0 onError;
    public final Function0 onDismiss;
    /**
     * This value comes in through the constructor and is reused on every invoke.
     */
    public final int changed;

    public VodStreamLauncher(VodStream stream, VodInfo info, boolean resume, long position, Function0 onSuccess, Function0 onError, Function0 onDismiss, int changed) {
        this.stream = stream;
        this.info = info;
        this.resume = resume;
        this.position = position;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The stored changed mask, not the incoming flags argument, drives the call. Or-ing in 1
        // sets its lowest bit before RecomposeScopeImplKt.updateChangedFlags transforms it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SeriesUtils.showVodDetail(stream, info, resume, position, onSuccess, onError, onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
