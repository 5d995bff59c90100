package m5;

import android.content.Context;
import android.content.Intent;

/** The app's own members called under this name. */
public final class l_2 {
    private l_2() {}

    /** Whether casting is offered: the system's cast settings screen, which the cast button opens, exists. */
    public static boolean P(Context context) {
        return new Intent("android.settings.CAST_SETTINGS").resolveActivity(context.getPackageManager()) != null;
    }
}
