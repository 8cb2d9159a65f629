package stark.common.core.appconfig;

/**
 * The app's remote configuration; appConfig stays null until one is loaded.
 */
public class AppConfigManager {

    public static class AppConfig {
        /**
         * Free video starts before the reward-ad prompt.
         */
        public int vip_ad;
    }

    public static class AppConfigManagerHolder {
        /**
         * Created when the holder class is first used, giving one instance per app.
         */
        public static AppConfigManager sManager = new AppConfigManager();
    }

    /**
     * Callers must check for null before reading vip_ad.
     */
    public AppConfig appConfig;
}
