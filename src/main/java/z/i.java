package z;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement values as the code reads them. */
public final class i {
    private i() {}

    /**
     * Both values are read once when the class loads and shared by every caller.
     */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
