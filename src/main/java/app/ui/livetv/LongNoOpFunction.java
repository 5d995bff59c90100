/*
 * Shared callback that accepts a Number, reads it as a long and does nothing else.
 */
package app.ui.livetv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongNoOpFunction implements Function1 {
    public static final LongNoOpFunction INSTANCE = new LongNoOpFunction();

    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        return Unit.INSTANCE;
    }
}
