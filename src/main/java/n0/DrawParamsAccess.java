package n0;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.bridge.Lowered;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** CanvasDrawScope's drawParams (published only to inline code): a density, b layoutDirection, c canvas, d size. */
public final class DrawParamsAccess {
    /**
     * The size accessors have mangled JVM names, so they are reached by method handle. A missing
     * one fails this class's initialisation with the name in the message.
     */
    private static final MethodHandle GET_SIZE = virtual("getSize-NH-jbRc", MethodType.methodType(long.class));
    private static final MethodHandle SET_SIZE = virtual("setSize-uvyYCjk", MethodType.methodType(void.class, long.class));

    private static MethodHandle virtual(String name, MethodType type) {
        try {
            return MethodHandles.lookup().findVirtual(CanvasDrawScope.DrawParams.class, name, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /**
     * Setters change the DrawParams object getDrawParams returned at construction.
     */
    private final CanvasDrawScope.DrawParams params;

    public DrawParamsAccess(CanvasDrawScope scope) {
        params = scope.getDrawParams();
    }

    public Density getA() { return params.getDensity(); }
    public void setA(Density density) { params.setDensity(density); }
    public LayoutDirection getB() { return params.getLayoutDirection(); }
    public void setB(LayoutDirection direction) { params.setLayoutDirection(direction); }
    public Canvas getC() { return params.getCanvas(); }
    public void setC(Canvas canvas) { params.setCanvas(canvas); }
    /**
     * The long is the packed Size, with width in the high 32 bits and height in the low 32 bits.
     */
    public long getD() { return (long) Lowered.call(GET_SIZE, params); }
    public void setD(long size) { Lowered.call(SET_SIZE, params, size); }
}
