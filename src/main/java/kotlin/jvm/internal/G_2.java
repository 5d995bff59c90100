package kotlin.jvm.internal;

/** Reflection's factory, read by this name. */
public final class G_2 {
    private G_2() {}

    /**
     * Built once at class load. It is a separate object, created here with new.
     */
    public static final ReflectionFactory a = new ReflectionFactory();
}
