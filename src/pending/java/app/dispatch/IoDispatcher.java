package app.dispatch;

import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;
import coroutines.CoroutineDispatcher;
import coroutines.ExecutorCoroutineDispatcher;

import internal.Concurrency;
import internal.SystemInfo;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();

    public static final CoroutineDispatcher dispatcher;
    static {
        LimitingDispatcher packed = LimitingDispatcher.instance;
        int maxPoolSize = SystemInfo.availableProcessors;
        if (64 >= maxPoolSize) {
            maxPoolSize = 64;
        }
        dispatcher = packed.limitedParallelism(Concurrency.intSystemProperty("kotlinx.coroutines.io.parallelism", maxPoolSize, 0, 0, 12), null);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        return LimitingDispatcher.instance.limitedParallelism(1, name);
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
