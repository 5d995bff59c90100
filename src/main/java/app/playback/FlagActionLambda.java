/*
 * Compose restart lambda that re-invokes one of two composables with a stored boolean: kinds 0 and
 * 1 call showCastStatus, and every other kind calls ToggleIndicator. Each call uses the supplied
 * Composer and passes the stored flags, with the lowest bit set, through updateChangedFlags; the
 * Integer argument is only unboxed.
 */
package app.playback;

import app.ui.browse.StreamUiHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import screens.ListContentKt;

public final class FlagActionLambda implements Function2 {
    public final int kind;
    public final boolean lambdaParam;
    public final int flags;

    public FlagActionLambda(int flags, int kind, boolean lambdaParam) {
        this.kind = kind;
        this.lambdaParam = lambdaParam;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changeRaw) {
        int kind = this.kind;
        Composer c = (Composer) composerRaw;
        Integer changed = (Integer) changeRaw;

        switch (kind) {
            case 0: {
                changed.intValue();
                // Setting bit 0 asks Compose to run the composable again rather than skip it.
                int modified = flags | 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(modified);
                StreamUiHelpers.showCastStatus(mask, c, lambdaParam);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int modified = flags | 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(modified);
                StreamUiHelpers.showCastStatus(mask, c, lambdaParam);
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int modified = flags | 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(modified);
                // Argument order differs from showCastStatus: the boolean comes first and the mask
                // comes last.
                ListContentKt.ToggleIndicator(lambdaParam, c, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
