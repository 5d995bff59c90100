/*
 * Compose restart lambda that calls PlayerSurface again with the player, modifier, callback and
 * two booleans captured at construction. The stored flags get bit 0 set and go through
 * updateChangedFlags, while defaults is passed on unchanged. The Integer argument is only unboxed,
 * and its value is ignored.
 */
package app.playback;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import screens.ListContentKt;
import androidx.compose.ui.Modifier;

public final class PlayerActionLambda2 implements Function2 {
    public final ExoPlayer player;
    public final Modifier modifier;
    public final Function1 callback;
    public final boolean flag;
    public final boolean mode;
    public final int flags;
    /**
     * Forwarded to PlayerSurface exactly as stored, with no bit added and no update applied.
     */
    public final int defaults;

    public PlayerActionLambda2(ExoPlayer player, Modifier modifier, Function1 callback, boolean flag,
                               boolean mode, int flags, int defaults) {
        this.player = player;
        this.modifier = modifier;
        this.callback = callback;
        this.flag = flag;
        this.mode = mode;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changeRaw) {
        Composer c = (Composer) composerRaw;
        Integer changed = (Integer) changeRaw;
        changed.intValue();

        int maskInput = flags | 1;
        int mask = RecomposeScopeImplKt.updateChangedFlags(maskInput);

        ListContentKt.PlayerSurface(player, modifier, callback, flag, mode, c, mask, defaults);
        return Unit.INSTANCE;
    }
}
