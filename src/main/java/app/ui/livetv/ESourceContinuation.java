package app.ui.livetv;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;

public final class ESourceContinuation extends ContinuationImpl {
    public LiveViewModel source;
    public List items;
    public Map cache;
    public Object result;
    public int state;
    public final LiveViewModel owner;

    public ESourceContinuation(LiveViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so applyChannelFilter continues from its
        // saved state instead of starting again.
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyChannelFilter(null, null, null, this);
    }
}
