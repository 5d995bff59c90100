package androidx.compose.foundation.text.selection;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.window.PopupPositionProvider;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The selection handle's lambdas, measure policy and position provider, which foundation keeps to this package. */
@SuppressWarnings("rawtypes")
public final class SelectionHandleParts {
    private SelectionHandleParts() {}

    private static final String HANDLES = "androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt$";

    private static MethodHandle constructor(String name, Class<?>... params) {
        try {
            return MethodHandles.lookup().findConstructor(Class.forName(name), MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static final MethodHandle POPUP_CONTENT = constructor(HANDLES + "SelectionHandle$1",
            ViewConfiguration.class, long.class, boolean.class, Modifier.class, OffsetProvider.class);
    private static final MethodHandle HANDLE_RESTART = constructor(HANDLES + "SelectionHandle$2", OffsetProvider.class, boolean.class,
            ResolvedTextDirection.class, boolean.class, long.class, Modifier.class, int.class, int.class);
    private static final MethodHandle SEMANTICS = constructor(HANDLES + "SelectionHandle$semanticsModifier$1$1",
            OffsetProvider.class, boolean.class, boolean.class);
    private static final MethodHandle ICON_RESTART = constructor(HANDLES + "SelectionHandleIcon$1",
            Modifier.class, Function0.class, boolean.class, int.class);
    private static final MethodHandle DRAW_HANDLE = constructor(HANDLES + "drawSelectionHandle$1", Function0.class, boolean.class);
    private static final MethodHandle POPUP_RESTART = constructor(HANDLES + "HandlePopup$1",
            OffsetProvider.class, Alignment.class, Function2.class, int.class);
    private static final MethodHandle LAYOUT_RESTART = constructor("androidx.compose.foundation.text.selection.SimpleLayoutKt$SimpleLayout$2",
            Modifier.class, Function2.class, int.class, int.class);

    /** SelectionHandle's popup content. */
    public static Function2 popupContent(ViewConfiguration viewConfiguration, long minTouchTargetSize, boolean isLeft, Modifier modifier,
            OffsetProvider offsetProvider) {
        return (Function2) Lowered.call(POPUP_CONTENT, viewConfiguration, minTouchTargetSize, isLeft, modifier, offsetProvider);
    }

    /** SelectionHandle's restart lambda. */
    public static Function2 handleRestart(OffsetProvider offsetProvider, boolean isStartHandle, ResolvedTextDirection direction,
            boolean handlesCrossed, long minTouchTargetSize, Modifier modifier, int changed, int defaults) {
        return (Function2) Lowered.call(HANDLE_RESTART, offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
                modifier, changed, defaults);
    }

    /** SelectionHandle's semantics block. */
    public static Function1 semantics(OffsetProvider offsetProvider, boolean isStartHandle, boolean isLeft) {
        return (Function1) Lowered.call(SEMANTICS, offsetProvider, isStartHandle, isLeft);
    }

    /** SelectionHandleIcon's restart lambda. */
    public static Function2 iconRestart(Modifier modifier, Function0 iconVisible, boolean isLeft, int changed) {
        return (Function2) Lowered.call(ICON_RESTART, modifier, iconVisible, isLeft, changed);
    }

    /** drawSelectionHandle's composed factory. */
    public static Function3 drawHandle(Function0 iconVisible, boolean isLeft) {
        return (Function3) Lowered.call(DRAW_HANDLE, iconVisible, isLeft);
    }

    /** HandlePopup's restart lambda. */
    public static Function2 popupRestart(OffsetProvider offsetProvider, Alignment alignment, Function2 content, int changed) {
        return (Function2) Lowered.call(POPUP_RESTART, offsetProvider, alignment, content, changed);
    }

    /** SimpleLayout's restart lambda. */
    public static Function2 simpleLayoutRestart(Modifier modifier, Function2 content, int changed, int defaults) {
        return (Function2) Lowered.call(LAYOUT_RESTART, modifier, content, changed, defaults);
    }

    /** SimpleLayout's measure policy. */
    public static MeasurePolicy simpleLayoutPolicy() {
        try {
            Class<?> policy = Class.forName("androidx.compose.foundation.text.selection.SimpleLayoutKt$SimpleLayout$1");
            return (MeasurePolicy) MethodHandles.lookup().findStaticGetter(policy, "INSTANCE", policy).invoke();
        } catch (Throwable e) {
            throw new IllegalStateException("SimpleLayout policy", e);
        }
    }

    public static PopupPositionProvider handlePositionProvider(Alignment handleReferencePoint, OffsetProvider offsetProvider) {
        return new HandlePositionProvider(handleReferencePoint, offsetProvider);
    }

    public static float handleWidth() {
        return SelectionHandlesKt.getHandleWidth();
    }

    public static float handleHeight() {
        return SelectionHandlesKt.getHandleHeight();
    }
}
