/*
 * Singleton dispatcher, reported as Dispatchers.IO, that sends all work through a
 * parallelism-limited view of LimitingDispatcher; the view is built once during class
 * initialization. It is also its own Executor: execute goes through dispatch with an empty
 * context, and close always throws.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();

    public static final CoroutineDispatcher dispatcher;
    static {
        LimitingDispatcher packed = LimitingDispatcher.instance;
        // The default limit is the larger of 64 and the processor count, so 8 processors give 64
        // and 96 give 96. The kotlinx.coroutines.io.parallelism system property can override it
        // within 1 to Integer.MAX_VALUE.
        int maxPoolSize = SystemPropsKt.getAVAILABLE_PROCESSORS();
        if (64 >= maxPoolSize) {
            maxPoolSize = 64;
        }
        dispatcher = packed.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", maxPoolSize, 1, Integer.MAX_VALUE), null);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        return LimitingDispatcher.instance.limitedParallelism(parallelism, name);
    }

    @Override
    public final Executor getExecutor() {
        return this;
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
