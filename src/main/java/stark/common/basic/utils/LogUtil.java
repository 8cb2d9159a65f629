/*
 * Logs msg at error level under the fixed tag LogUtil.
 */
package stark.common.basic.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
