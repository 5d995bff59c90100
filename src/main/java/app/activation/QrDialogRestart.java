package app.activation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.browse.StreamUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the QR activation dialog with the arguments it had (kind 0 is the only one called). */
public final class QrDialogRestart implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final Function0<Unit> onClose;

    public QrDialogRestart(int changed, int kind, Function0<Unit> onClose) {
        this.changed = changed;
        this.onClose = onClose;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        StreamUiHelpers.QrCodeDialog(onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
