package app.session

/** Whether the app is started (between ON_START and ON_STOP). */
class ForegroundTracker {
    @Volatile var started = false
}

