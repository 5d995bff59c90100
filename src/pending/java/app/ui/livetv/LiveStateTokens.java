package app.ui.livetv;

public abstract class LiveStateTokens {
    public static final a0.a_2 liveStyle;
    public static final a0.a_2 focusStyle;
    public static final a0.a_2 dimStyle;

    static {
        Line first = Line.first;
        // The numbers are fixed identity keys; changing them gives each style a new identity.
        liveStyle = new a0.a_2(-1787832528, first, false);
        Line second = Line.second;
        focusStyle = new a0.a_2(1563003949, second, false);
        Line third = Line.third;
        dimStyle = new a0.a_2(1753747427, third, false);
    }
}
