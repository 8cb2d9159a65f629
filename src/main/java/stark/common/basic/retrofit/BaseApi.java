package stark.common.basic.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs API observables: the request on an io thread, the result on the main thread.
 */
public class BaseApi {

    public interface IObserverCallback {
        void onResult(boolean success, String msg, Object data);
    }

    /**
     * The one OkHttp client of the app. When the system property stk.api.host (for example
     * http://127.0.0.1:8321) is set, every request goes to that scheme, host and port instead,
     * keeping its path and query.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        // Read on every request, so changing the property takes effect on the next call.
        String host = System.getProperty("stk.api.host");
        if (host != null && !host.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value, and the request
            // fails with it.
            HttpUrl target = HttpUrl.get(host);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
        }
        return chain.proceed(request);
    }).build();

    /**
     * Subscribes to observable and reports its first value, or its error's message, to callback.
     * The subscription is disposed when owner (may be null) is destroyed.
     */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable, IObserverCallback callback) {
        // An error reaches the callback with success false and null data; its message may itself
        // be null.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.onResult(true, "success", data),
                        e -> callback.onResult(false, e.getMessage(), null));
        // With a null owner, the subscription lasts until the observable ends.
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // Once disposed, the callback is never called for a destroyed owner.
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
            });
        }
    }
}
