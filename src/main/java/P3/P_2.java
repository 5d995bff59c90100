package P3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.vod.SeriesContentKt;
import app.vod.SeriesViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Conteudo do BoxWithConstraints da tela de series (scope, composer, changed), como o rememberComposableLambda o chama. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class P_2 implements Function3 {
    private final SeriesViewModel2 viewModel;
    private final MutableState selected;

    public P_2(SeriesViewModel2 viewModel, MutableState selected) {
        this.viewModel = viewModel;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SeriesContentKt.SeriesContent(viewModel, selected, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
