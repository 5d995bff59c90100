package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.jvm.functions.Function2;

/** SaveableStateHolder's composable member in lowered form, for the Kotlin extension `a`. */
public final class SaveableStateHolderCalls {
    private SaveableStateHolderCalls() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void saveableStateProvider(SaveableStateHolder holder, Object key, Function2 content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }
}
