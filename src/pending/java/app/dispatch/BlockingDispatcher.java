package app.dispatch;

import continuations.CoroutineContext;
import coroutines.ExecutorCoroutineDispatcher;

public abstract class BlockingDispatcher extends ExecutorCoroutineDispatcher {
    public Scheduler pool;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        Scheduler.dispatchDefault(this.pool, runnable, false, 6);
    }
}
