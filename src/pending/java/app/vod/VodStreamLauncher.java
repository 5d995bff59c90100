package app.vod;

import app.ui.series.SeriesUtils;

import com.sybeto.app.data.model.VodInfo;
import com.sybeto.app.data.model.VodStream;

/**
 * Composable callback that forwards its captured stream, info, resume position and three callbacks
 * to SeriesUtils.showVodDetail.
 */
public final class VodStreamLauncher implements O4.p_2 {
    public final VodStream stream;
    public final VodInfo info;
    public final boolean resume;
    public final long position;
    public final O4.a_2 onSuccess;
    public final O4.a_2 onError;
    public final O4.a_2 onDismiss;
    public final int changed;

    public VodStreamLauncher(VodStream stream, VodInfo info, boolean resume, long position, O4.a_2 onSuccess, O4.a_2 onError, O4.a_2 onDismiss, int changed) {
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
        S.p_2 composer = (S.p_2) composerArg;
        ((Integer) flagsArg).intValue();
        // The incoming flags argument is read but ignored; the forwarded flags come from changed
        // with its lowest bit forced on.
        int flags = S.d_2.U(changed | 1);
        SeriesUtils.showVodDetail(stream, info, resume, position, onSuccess, onError, onDismiss, composer, flags);
        return C4.t_2.a;
    }
}
