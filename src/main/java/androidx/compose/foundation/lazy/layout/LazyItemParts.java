package androidx.compose.foundation.lazy.layout;

import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;

/** The lazy layout's SkippableItem lambdas, which foundation keeps to this package. */
@SuppressWarnings("rawtypes")
public final class LazyItemParts {
    private LazyItemParts() {}

    private static MethodHandle constructor(String name, Class<?>... params) {
        try {
            return MethodHandles.lookup().findConstructor(Class.forName(name), MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static final String ITEM = "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt$SkippableItem$";
    private static final MethodHandle CONTENT = constructor(ITEM + "1", LazyLayoutItemProvider.class, int.class, Object.class);
    private static final MethodHandle RESTART = constructor(ITEM + "2",
            LazyLayoutItemProvider.class, Object.class, int.class, Object.class, int.class);

    /** { itemProvider.Item(index, key) }. */
    public static Function2 content(Object itemProvider, int index, Object key) {
        return (Function2) Lowered.call(CONTENT, itemProvider, index, key);
    }

    /** SkippableItem's restart lambda. */
    public static Function2 restart(LazyLayoutItemProvider itemProvider, Object saveableStateHolder, int index, Object key, int changed) {
        return (Function2) Lowered.call(RESTART, itemProvider, saveableStateHolder, index, key, changed);
    }
}
