/*
 * Stand-in for the maker's ad SDK (not served by any registry): an ad slot that shows nothing.
 */
package app.ad.core.util;

import android.app.Activity;

import stark.common.basic.event.IEventStat;

public class AdHelper {
    public static void show(Activity activity, String adId, IEventStat.IStatEventCallback callback) {
    }
}
