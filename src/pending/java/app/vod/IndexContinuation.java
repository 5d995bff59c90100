package app.vod;

import java.util.List;

public final class IndexContinuation extends I4.c_2 {
    public VodViewModel viewModel;
    public List items;
    public Object result;
    public int state;
    public final VodViewModel owner;

    public IndexContinuation(VodViewModel owner, I4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume; filterStreams reads its saved state from this continuation, so
        // null is passed.
        this.state |= Integer.MIN_VALUE;
        return owner.filterStreams(null, this);
    }
}
