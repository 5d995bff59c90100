package app.dispatch;

import internal.TaskQueue;

public final class DefaultIoContext extends TaskQueue {}
