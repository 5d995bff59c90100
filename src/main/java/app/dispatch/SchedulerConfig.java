package app.dispatch;

import kotlinx.coroutines.scheduling.TasksKt;

/** kotlinx.coroutines' scheduler constants (Tasks.kt). */
public final class SchedulerConfig {
    public static final int maxPoolSize = TasksKt.MAX_POOL_SIZE;
}
