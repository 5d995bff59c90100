/*
 * Compose restart lambda that calls PlayerScreen again with eleven values captured at
 * construction: the player, five booleans, two strings, a modifier and the two masks. Only flags
 * is adjusted, by setting bit 0 and passing it through updateChangedFlags; defaults goes through
 * unchanged, and the Integer argument given to invoke is unboxed but not used.
 */
package app.playback;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import screens.ListContentKt;
import androidx.compose.ui.Modifier;

public final class PlayerConfigLambda implements Function2 {
    public final ExoPlayer player;
    public final boolean active;
    public final String title;
    public final String subtitle;
    public final boolean showOverlay;
    public final Modifier modifier;
    public final boolean looping;
    public final boolean tunneling;
    public final boolean audioOnly;
    public final int flags;
    public final int defaults;

    public PlayerConfigLambda(ExoPlayer player, boolean active, String title, String subtitle,
                              boolean showOverlay, Modifier modifier, boolean looping, boolean tunneling,
                              boolean audioOnly, int flags, int defaults) {
        this.player = player;
        this.active = active;
        this.title = title;
        this.subtitle = subtitle;
        this.showOverlay = showOverlay;
        this.modifier = modifier;
        this.looping = looping;
        this.tunneling = tunneling;
        this.audioOnly = audioOnly;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changeRaw) {
        Composer c = (Composer) composerRaw;
        Integer changed = (Integer) changeRaw;
        changed.intValue();

        int maskInput = this.flags | 1;
        int mask = RecomposeScopeImplKt.updateChangedFlags(maskInput);

        // Argument order must match PlayerScreen's parameters, with the Composer and the updated
        // mask placed between audioOnly and defaults.
        ListContentKt.PlayerScreen(player, active, title, subtitle, showOverlay, modifier, looping, tunneling,
                audioOnly, c, mask, defaults);
        return Unit.INSTANCE;
    }
}
