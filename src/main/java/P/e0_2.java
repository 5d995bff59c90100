package P;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

/** material3 Text in lowered form. */
public final class e0_2 {
    private e0_2() {}

    /**
     * The parameter list has to match Text's lowered signature exactly. color, fontSize,
     * letterSpacing and lineHeight travel as raw longs, and the last three ints are the two
     * changed masks and the default mask.
     */
    private static final MethodHandle TEXT = Lowered.find(androidx.compose.material3.TextKt.class, "Text--4IGK_g", void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
            long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class,
            Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);

    /**
     * Color and TextUnit are value classes. unbox-impl returns the long each one wraps, which is
     * the form TEXT takes.
     */
    private static final MethodHandle COLOR = unbox(androidx.compose.ui.graphics.Color.class);
    private static final MethodHandle TEXT_UNIT = unbox(androidx.compose.ui.unit.TextUnit.class);

    private static MethodHandle unbox(Class<?> valueClass) {
        try {
            // A virtual handle takes the instance as its receiver, so its type becomes
            // (valueClass)long.
            return java.lang.invoke.MethodHandles.lookup().findVirtual(valueClass, "unbox-impl", java.lang.invoke.MethodType.methodType(long.class));
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so a missing method fails the static initialisation of e0_2,
            // with the class name as the message.
            throw new IllegalStateException(valueClass.getName(), e);
        }
    }

    /** The same Text, called with color and fontSize as Color and TextUnit values. */
    @SuppressWarnings("rawtypes")
    public static void b(String text, Modifier modifier, androidx.compose.ui.graphics.Color color, androidx.compose.ui.unit.TextUnit fontSize,
            FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Both values are unboxed before the call, so neither may be null, because the unbox
        // handles need a receiver.
        b(text, modifier, (long) Lowered.call(COLOR, color), (long) Lowered.call(TEXT_UNIT, fontSize), fontStyle, fontWeight, fontFamily,
                letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
     *  lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style). */
    @SuppressWarnings("rawtypes")
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        // Arguments go in the handle's order, with the composer and the three masks last.
        Lowered.call(TEXT, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
