package app.vod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Conteudo do BoxWithConstraints da tela de series (scope, composer, changed), como o rememberComposableLambda o chama. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SeriesContentBlock implements Function3 {
    private final SeriesViewModel2 viewModel;
    private final MutableState selected;

    public SeriesContentBlock(SeriesViewModel2 viewModel, MutableState selected) {
        this.viewModel = viewModel;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SeriesContentKt.SeriesContent(viewModel, selected, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
