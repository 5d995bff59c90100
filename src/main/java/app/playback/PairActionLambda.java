/*
 * Compose restart lambda shared by two composables, chosen by the constructor that built it. The
 * ExoPlayer constructor sets kind 0, and invoke then calls PlayerControls with the player, two
 * callbacks and a string. The constructor taking four Function0 values sets kind 1, and invoke
 * then calls SearchScreen with all four callbacks. The third and fourth values are stored as
 * Object and cast back in invoke, so the constructor used decides which casts succeed.
 */
package app.playback;

import androidx.media3.exoplayer.ExoPlayer;
import app.ui.series.ComposeHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import screens.ListContentKt;

public final class PairActionLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1, so the default branch always means the search
     * screen.
     */
    public final int kind;
    public final Function0 lambdaObj;
    public final Function0 lambdaObj2;
    public final Object lambdaObj3;
    public final Object lambdaObj4;
    public final int lambdaInt;

    public PairActionLambda(Function0 lambdaObj, Function0 lambdaObj2, Function0 lambdaObj3,
                            Function0 lambdaObj4, int lambdaInt) {
        this.kind = 1;
        this.lambdaObj = lambdaObj;
        this.lambdaObj2 = lambdaObj2;
        this.lambdaObj3 = lambdaObj3;
        this.lambdaObj4 = lambdaObj4;
        this.lambdaInt = lambdaInt;
    }

    public PairActionLambda(ExoPlayer lambdaObj3, Function0 lambdaObj, Function0 lambdaObj2,
                            String lambdaObj4, int lambdaInt) {
        this.kind = 0;
        this.lambdaObj3 = lambdaObj3;
        this.lambdaObj = lambdaObj;
        this.lambdaObj2 = lambdaObj2;
        this.lambdaObj4 = lambdaObj4;
        this.lambdaInt = lambdaInt;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changeRaw) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer c = (Composer) composerRaw;
                Integer changed = (Integer) changeRaw;
                changed.intValue();

                // Bit 0 is set so that Compose runs the composable again rather than skipping it.
                int maskInput = lambdaInt | 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(maskInput);

                ListContentKt.PlayerControls((ExoPlayer) lambdaObj3, lambdaObj, lambdaObj2,
                        (String) lambdaObj4, c, mask);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composerRaw;
                Integer changed = (Integer) changeRaw;
                changed.intValue();

                int maskInput = lambdaInt | 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(maskInput);

                ComposeHelpers.SearchScreen(lambdaObj, lambdaObj2, (Function0) lambdaObj3,
                        (Function0) lambdaObj4, c, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
