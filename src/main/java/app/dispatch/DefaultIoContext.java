/*
 * Lock-free queue of Task items, built with its single-consumer flag turned off.
 */
package app.dispatch;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class DefaultIoContext extends LockFreeTaskQueue<Task> { public DefaultIoContext() { super(false); } }
