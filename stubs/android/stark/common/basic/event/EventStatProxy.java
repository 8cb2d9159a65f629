/*
 * Stand-in for the maker's ad and event-statistics SDK (not served by any registry). Banner slots
 * stay empty, and a reward ad counts as watched at once.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /**
     * A banner ad would go into container; the stand-in shows none.
     */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent1(Activity activity, ViewGroup container, boolean home) {
    }

    /**
     * A reward ad: the stand-in reports it finished straight away.
     */
    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        if (callback != null) callback.onStatOKCb();
    }
}
