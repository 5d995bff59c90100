package app.dispatch;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/** kotlinx.coroutines' CoroutineScheduler (internal and final there): the calls made here, handed on to it. */
public final class Scheduler {
    public final CoroutineScheduler scheduler;

    public Scheduler(CoroutineScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void dispatch(Runnable block, boolean blocking, boolean tailDispatch) {
        scheduler.dispatch(block, blocking, tailDispatch);
    }

    /** Default-argument form: mask bit 2 leaves blocking at false, bit 4 tailDispatch. */
    public static void dispatchDefault(Scheduler scheduler, Runnable block, boolean blocking, int mask) {
        scheduler.dispatch(block, (mask & 2) == 0 && blocking, false);
    }
}
