package androidx.compose.foundation.layout;

/** BoxScopeInstance, the BoxScope of a Box written out in lowered form. */
public final class b_2 {
    private b_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
