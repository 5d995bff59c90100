package app.dispatch;

import java.util.concurrent.Executor;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

/** kotlinx.coroutines' DefaultScheduler: the one worker pool behind Dispatchers.Default and Dispatchers.IO. */
public final class SharedScheduler extends BlockingDispatcher {
    public static final SharedScheduler instance = new SharedScheduler();

    public final CoroutineScheduler scheduler = new CoroutineScheduler(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE,
            TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME);

    private SharedScheduler() {
        pool = new Scheduler(scheduler);
    }

    @Override
    public Executor getExecutor() {
        return scheduler;
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
