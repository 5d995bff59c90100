package app.playback;

import events.EventHandler;
import events.EventTarget;
import kotlin.jvm.functions.Function1;

public final class ConfigHolder implements EventHandler {
    public final Function1 callback;
    public final boolean enabled;
    public final EventTarget target;

    /**
     * The constructor takes the target before the enabled flag, unlike the field order.
     */
    public ConfigHolder(Function1 callback, EventTarget target, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
        this.target = target;
    }
}
