/*
 * Runnable base class that carries a submit time and a blocking flag, both left mutable after
 * construction.
 */
package app.dispatch;

public abstract class Task implements Runnable {
    public long submitTime;
    public boolean blocking;

    public Task(long submitTime, boolean blocking) {
        this.submitTime = submitTime;
        this.blocking = blocking;
    }
}
