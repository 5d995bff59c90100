/*
 * Task that adapts a plain Runnable: it keeps the submit time and blocking flag from Task and runs
 * the wrapped block directly.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submitTime, boolean blocking) {
        super(submitTime, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.block;
        // Produces text such as Task[Worker@1f2e, 1500, Blocking]: the block's simple class name
        // and hex address, then the submit time.
        sb.append(runnable.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(runnable) + ", " + this.submitTime + ", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
