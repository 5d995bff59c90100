package app.vod;

import android.support.v4.media.session.b_2;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The movies screen's composables in lowered form, for Kotlin code that is not @Composable. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class VodCalls {
    private VodCalls() {}

    public static void vodGrid(VodViewModel viewModel, float cardWidth, Modifier modifier, boolean browsing, Composer composer, int changed) {
        VodScreenKt.VodGrid(viewModel, cardWidth, modifier, browsing, composer, changed);
    }

    public static void showIcon(Composer composer, int changed) {
        app.ui.series.ComposeHelpersKt.showIcon(composer, changed);
    }

    public static void categoryPanel(boolean isLoading, String error, List categories, String currentId, Function1 onSelect, Function0 onRetry,
            Modifier modifier, FocusRequester focusRequester, String query, Function1 onQuery, Function1 countOf, boolean focusCurrent,
            Composer composer, int changed, int changed1) {
        b_2.d(isLoading, error, categories, currentId, onSelect, onRetry, modifier, focusRequester, query, onQuery, countOf, focusCurrent,
                composer, changed, changed1);
    }

    public static void streamItem(StreamItemContent content, Object scope, Object index, Composer composer, int changed) {
        content.invoke((LazyGridItemScope) scope, ((Integer) index).intValue(), composer, changed);
    }
}
