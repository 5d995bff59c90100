/*
 * Snapshot of theme values read once from a Context. It holds one boolean attribute flag, three
 * integer attributes that fall back to 0 when unresolved, and the display density.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ThemeConfig {
    public final boolean flagEnabled;
    public final int cornerRadius;
    public final int innerPadding;
    public final int outerMargin;
    public final float density;

    /**
     * Math.round(8.5 * 0.6) is round(5.1), so the value is 5.
     */
    public static final int DEFAULT_SPACING = (int) Math.round(8.5 * 0.6);

    public ThemeConfig(Context context) {
        TypedValue flagValue = MaterialAttributes.resolve(context, 2130968980);
        // The flag is true only when the attribute resolves to a boolean type with non-zero data;
        // a missing attribute gives false.
        boolean enabled = flagValue != null && flagValue.type == TypedValue.TYPE_INT_BOOLEAN && flagValue.data != 0;
        int radius = MaterialColors.getColor(context, 2130968979, 0);
        int padding = MaterialColors.getColor(context, 2130968978, 0);
        int margin = MaterialColors.getColor(context, 2130968851, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.flagEnabled = enabled;
        this.cornerRadius = radius;
        this.innerPadding = padding;
        this.outerMargin = margin;
        this.density = density;
    }
}
