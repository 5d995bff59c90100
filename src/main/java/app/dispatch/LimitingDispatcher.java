/*
 * Unbounded dispatcher, shown as Dispatchers.IO, that passes each runnable to the shared scheduler
 * and hands out limited views of itself.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;

public final class LimitingDispatcher extends CoroutineDispatcher {
    public static final LimitingDispatcher instance = new LimitingDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        SharedScheduler.instance.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        // Below the scheduler's maximum pool size, a real limited view is built. At or above that
        // size the limit adds nothing, so this dispatcher itself is returned, wrapped in a
        // NamedDispatcher only when a name is given.
        if (parallelism < SchedulerConfig.maxPoolSize) {
            return super.limitedParallelism(parallelism, name);
        }
        if (name != null) {
            return new NamedDispatcher(this, name);
        }
        return this;
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
