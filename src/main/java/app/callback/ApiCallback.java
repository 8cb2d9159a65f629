package app.callback;

/**
 * Result of an asynchronous call: whether it succeeded, a message and the data (null on failure).
 */
public interface ApiCallback<T> {
    /**
     * When success is false, data may be null, or from VolcApiClient.request it may be the parsed
     * answer holding its error code.
     */
    void onResult(boolean success, String msg, T data);
}
