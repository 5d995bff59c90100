package r3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import app.bridge.Lowered;
import coil.compose.EqualityDelegate;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** coil SubcomposeAsyncImage (the singleton ImageLoader form) in lowered form. */
public final class v_2 {
    private v_2() {}

    /**
     * Found once at class load; a changed coil signature fails this class's initialisation.
     */
    private static final MethodHandle IMAGE = Lowered.find(coil.compose.SingletonSubcomposeAsyncImageKt.class,
            "SubcomposeAsyncImage-J-FEaFM", void.class, Object.class, String.class, Modifier.class, Function1.class,
            Function4.class, Function4.class, Function4.class, Function1.class, Function1.class, Function1.class,
            Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class,
            EqualityDelegate.class, Composer.class, int.class, int.class, int.class);

    /** Parameters the call leaves to their defaults: transform, success, onLoading, onSuccess, onError, alignment, alpha,
     *  colorFilter, filterQuality, clipToBounds, modelEqualityDelegate (bits 3, 5, 7-10, 12-16). */
    private static final int DEFAULTS = (1 << 3) | (1 << 5) | (0xf << 7) | (0x1f << 12);

    /** SubcomposeAsyncImage(model, contentDescription, modifier, loading = loading, error = error, contentScale = contentScale). */
    @SuppressWarnings("rawtypes")
    public static void a(Object model, String contentDescription, Modifier modifier, Function4 loading, Function4 error,
            ContentScale contentScale, Composer composer, int changed, int changed1) {
        // DEFAULTS = 0x1F7A8 (128936). Bits 0-2, 4, 6 and 11 stay clear, so model,
        // contentDescription, modifier, loading, error and contentScale are used as passed.
        Lowered.call(IMAGE, model, contentDescription, modifier, null, loading, null, error, null, null, null, null,
                contentScale, 0f, null, 0, false, null, composer, changed, changed1, DEFAULTS);
    }
}
