package app.ui.livetv;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** LivePlayerLayout's content as the plain block (scope, composer, changed) that rememberComposableLambda wraps. */
public final class LivePlayerLayoutBlock implements Function3<Object, Object, Object, Object> {
    private final LivePlayerLayout layout;

    public LivePlayerLayoutBlock(LivePlayerLayout layout) {
        this.layout = layout;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Wrong argument types fail here with ClassCastException; changed arrives boxed and is
        // unboxed for Content.
        layout.Content((BoxWithConstraintsScope) scope, (Composer) composer, (Integer) changed);
        // Function3 must return a value, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
