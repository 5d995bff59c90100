package app.activation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.browse.StreamUiHelpers;
import com.sybeto.app.data.model.EpgEntry;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the programme guide panel with the arguments it had. */
public final class EpgGuideRestart implements Function2<Composer, Integer, Unit> {
    private final List<EpgEntry> entries;
    private final Modifier modifier;
    private final boolean showHeader;
    private final int changed;

    public EpgGuideRestart(List<EpgEntry> entries, Modifier modifier, boolean showHeader, int changed) {
        this.entries = entries;
        this.modifier = modifier;
        this.showHeader = showHeader;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        StreamUiHelpers.EpgGuidePanel(entries, modifier, showHeader, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
