/*
 * Relays PlayerView controller visibility changes to a one-argument Kotlin function, passing true
 * for VISIBLE and false for any other value, gated by a flag fixed at construction.
 */
package app.playback;

import android.view.View;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function1;

public final class ControllerVisibilityForwarder implements PlayerView.ControllerVisibilityListener {
    public final Function1 callback;
    public final boolean enabled;
    public final PlayerView target;

    public ControllerVisibilityForwarder(Function1 callback, PlayerView target, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
        this.target = target;
    }

    /** Tells the callback whether the controller is shown; nothing while not enabled. */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (enabled) callback.invoke(visibility == View.VISIBLE);
    }
}
