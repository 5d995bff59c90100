package app.ui.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class FSourceContinuation extends ContinuationImpl {
    public LiveViewModel source;
    public List items;
    public Object result;
    public int state;
    public final LiveViewModel owner;

    public FSourceContinuation(LiveViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Re-enters storeChannels with this continuation; the null argument is only a placeholder
        // on resume.
        return this.owner.storeChannels(null, this);
    }
}
