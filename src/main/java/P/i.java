package P;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;

/** material3 Icon in lowered form. */
public final class i {
    private i() {}

    /**
     * tint travels as the raw long of a Color. The last two ints are the changed mask and the
     * default mask.
     */
    private static final MethodHandle ICON = Lowered.find(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc", void.class,
            ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    /** Icon(imageVector, contentDescription, modifier, tint); every parameter is given, so the default mask is 0. */
    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        Lowered.call(ICON, imageVector, contentDescription, modifier, tint, composer, changed, 0);
    }
}
