/*
 * Compose restart lambda whose kind picks the composable to run again with a stored value and
 * boolean. Kinds 0 and 1 cast the value to String and call LabelRow, and any other kind casts it
 * to EpgEntry and calls showEpgEntry. Every branch sets bit 0 of the stored flags and passes them
 * through updateChangedFlags, and the Integer argument is only unboxed.
 */
package app.playback;

import app.ui.browse.StreamUiHelpers;
import kotlin.Unit;
import com.sybeto.app.data.model.EpgEntry;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import screens.ListContentKt;

public final class ValueActionLambda implements Function2 {
    public final int kind;
    /**
     * Its type must match kind: a String for kinds 0 and 1 and an EpgEntry otherwise, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object lambdaParam;
    public final boolean lambdaFlag;
    public final int flags;

    /**
     * Parameters come in the order value, boolean, flags, kind, which differs from the field
     * order.
     */
    public ValueActionLambda(Object lambdaParam, boolean lambdaFlag, int flags, int kind) {
        this.kind = kind;
        this.lambdaParam = lambdaParam;
        this.lambdaFlag = lambdaFlag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changeRaw) {
        String text;
        Composer c;
        Integer changedWrapper;
        Unit result;
        EpgEntry epg;
        int mask;
        switch (this.kind) {
            case 0:
                c = (Composer) composerRaw;
                changedWrapper = (Integer) changeRaw;
                changedWrapper.intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                text = (String) this.lambdaParam;
                ListContentKt.LabelRow(text, this.lambdaFlag, c, mask);
                result = Unit.INSTANCE;
                break;
            case 1:
                c = (Composer) composerRaw;
                changedWrapper = (Integer) changeRaw;
                changedWrapper.intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                text = (String) this.lambdaParam;
                ListContentKt.LabelRow(text, this.lambdaFlag, c, mask);
                result = Unit.INSTANCE;
                break;
            default:
                c = (Composer) composerRaw;
                changedWrapper = (Integer) changeRaw;
                changedWrapper.intValue();
                mask = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                epg = (EpgEntry) this.lambdaParam;
                StreamUiHelpers.showEpgEntry(epg, this.lambdaFlag, c, mask);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
