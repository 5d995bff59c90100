package U4;

/** Bridge: kotlin.text's number parsing (StringsKt.toLongOrNull / toIntOrNull) under the names the code calls. */
public final class n_2 {
    private n_2() {}

    public static Long x0(String text) {
        return kotlin.text.StringsKt.toLongOrNull(text);
    }

    public static Integer w0(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
