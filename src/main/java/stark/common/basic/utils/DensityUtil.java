/*
 * Reads the screen width in pixels and the density scale from the context's DisplayMetrics, where
 * a density of 2.0 means 2 px per dp.
 */
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * @return the screen width in pixels
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
