package app.ui.livetv;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LiveStateTokens {
    public static final ComposableLambdaImpl liveStyle;
    public static final ComposableLambdaImpl focusStyle;
    public static final ComposableLambdaImpl dimStyle;

    static {
        Line first = Line.first;
        // The numbers are fixed identity keys; changing them gives each style a new identity.
        liveStyle = new ComposableLambdaImpl(-1787832528, false, first);
        Line second = Line.second;
        focusStyle = new ComposableLambdaImpl(1563003949, false, second);
        Line third = Line.third;
        dimStyle = new ComposableLambdaImpl(1753747427, false, third);
    }
}
