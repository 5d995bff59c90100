/*
 * Holds the state that VodViewModel.filterStreams saves across a suspension. Each resume stores
 * the incoming result, sets the sign bit of state and calls filterStreams again, passing this
 * object.
 */
package app.vod;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class IndexContinuation extends ContinuationImpl {
    public VodViewModel viewModel;
    public List items;
    public Object result;
    public int state;
    public final VodViewModel owner;

    public IndexContinuation(VodViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of state as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return owner.filterStreams(null, this);
    }
}
