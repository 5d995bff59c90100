package app.bridge;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Looks up a library method whose JVM name Java cannot write (mangled names, "-impl", "$default") and calls it. */
public final class Lowered {
    private Lowered() {}

    public static MethodHandle find(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.lookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    public static MethodHandle constructor(Class<?> owner, Class<?>... params) {
        try {
            return MethodHandles.lookup().findConstructor(owner, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + ".<init>", e);
        }
    }

    public static Object call(MethodHandle handle, Object... args) {
        try {
            return handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
