package app.playback;

import events.EventHandler;
import events.EventTarget;
import functions.ClickAction;

public final class ConfigHolder implements EventHandler {
    public final ClickAction callback;
    public final boolean enabled;
    public final EventTarget target;

    /**
     * The constructor takes the target before the enabled flag, unlike the field order.
     */
    public ConfigHolder(ClickAction callback, EventTarget target, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
        this.target = target;
    }
}
