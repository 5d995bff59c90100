package B0;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The lazy layout's item content, { itemProvider.Item(index, key) }, as a composable lambda. */
public final class a0_2 implements Function2<Composer, Integer, Unit> {
    private final int index;
    private final LazyLayoutItemProvider itemProvider;
    private final Object key;

    public a0_2(int index, LazyLayoutItemProvider itemProvider, Object key) {
        this.index = index;
        this.itemProvider = itemProvider;
        this.key = key;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            itemProvider.Item(index, key, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
