/*
 * Holds the state that VodViewModel.loadCategoryState saves across a suspension. On each resume
 * the incoming value goes into result, the sign bit of state is set, and loadCategoryState is
 * called again with three null arguments and this object.
 */
package app.vod;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;

public final class ItemsContinuation extends ContinuationImpl {
    public VodViewModel viewModel;
    public List items;
    public Map index;
    public Object result;
    public int state;
    public final VodViewModel owner;

    public ItemsContinuation(VodViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.loadCategoryState(null, null, null, this);
    }
}
