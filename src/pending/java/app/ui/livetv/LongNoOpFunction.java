package app.ui.livetv;

/**
 * Shared single instance that accepts a Long and ignores it; anything that is not a Number throws
 * a cast error.
 */
public final class LongNoOpFunction implements O4.l_2 {
    public static final LongNoOpFunction INSTANCE = new LongNoOpFunction();

    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        return C4.t_2.a;
    }
}
