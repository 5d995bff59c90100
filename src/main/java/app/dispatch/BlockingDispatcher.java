/*
 * Abstract executor-backed coroutine dispatcher that ignores the coroutine context and hands every
 * runnable to Scheduler.dispatchDefault along with its pool field.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class BlockingDispatcher extends ExecutorCoroutineDispatcher {
    public Scheduler pool;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        Scheduler.dispatchDefault(this.pool, runnable, false, 6);
    }
}
