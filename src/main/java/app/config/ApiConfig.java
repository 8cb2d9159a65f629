package app.config;

/**
 * How the app identifies itself to the key service.
 */
public class ApiConfig {
    public final String appKey;

    /**
     * The key is kept as given and is final, so another key needs a new ApiConfig.
     */
    public ApiConfig(String appKey) {
        this.appKey = appKey;
    }
}
