package android.support.v4.media.session;

/** Hands on to kotlin.Result's internal helpers, which Kotlin code cannot call but Java can. */
final class ResultHandOn {
    private ResultHandOn() {}

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
