/*
 * Calls one composable again with adjusted flags: kind picks the target, and arg holds the changed
 * flags captured at creation. Each kind except 1 and 7 calls its target with
 * updateChangedFlags(arg | 1) and the given Composer. Kinds 1 and 7 only unbox the Integer. Every
 * branch returns Unit.
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.series.ComposeHelpers;

import decoder.MetadataDecoderBase;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.ScreenContent;

import views.ViewContent;

public final class DelegateLambda implements Function2 {

    public final int kind;

    public final int arg;


    /**
     * The one-argument form fixes kind at 6, which is the ScreenContent.draw case.
     */
    public DelegateLambda(int arg) {
        this.kind = 6;
        ComposableLambdaImpl composableLambda = ComposeStyles.zeroStyle;
        this.arg = arg;
    }

    public DelegateLambda(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Bit 0 is set on these captured flags before updateChangedFlags adjusts them for the
        // repeated call.
        int flags = arg;
        int kindValue = kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kindValue) {
            case 0:
                num.intValue();
                MetadataDecoderBase.showContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 1:
                num.intValue();
                return unit;
            case 2:
                num.intValue();
                android.support.v4.media.session.b_2.h(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 3:
                num.intValue();
                ViewContent.render(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 4:
                num.intValue();
                ComposeHelpers.adultContentSection(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 5:
                num.intValue();
                ComposeHelpers.SoundSettings(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
            case 6:
                // getClass only makes a null Integer throw, the same effect the other cases get
                // from unboxing.
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposableLambdaImpl composableLambda = ComposeStyles.zeroStyle;
                ScreenContent.draw(updatedFlags, composer);
                return unit;
            case 7:
                num.intValue();
                return unit;
            // Any kind not listed, including 8, calls ComposeHelpers.showIcon.
            default:
                num.intValue();
                ComposeHelpers.showIcon(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
                return unit;
        }
    }
}
