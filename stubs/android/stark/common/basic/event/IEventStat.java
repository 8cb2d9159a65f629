/*
 * Stand-in for the maker's ad and event-statistics SDK (not served by any registry): the
 * callback interface of EventStatProxy.
 */
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
