package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;

import app.callback.ApiCallback;
import app.config.ApiConfig;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import stark.common.api.StkApi;
import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * A service used with keys from the key service: one key is kept per KeyType and asked for again
 * only when there is none or a new one is forced (after the service's request limit).
 */
public abstract class BaseApiWithKey extends BaseApiSub<BaseApiWithKey.KeyService> {

    public interface KeyService {
        @FormUrlEncoded
        @POST("key/get")
        Observable<StkApi.Ret<KmKeyInfo>> getKey(@Field("app_key") String appKey, @Field("key_type") String keyType, @Field("force_new") boolean forceNew);
    }

    private final ApiConfig apiConfig;
    /**
     * Holds at most one kept key per KeyType, replaced only when a new key is issued.
     */
    private final Map<KeyType, KmKeyInfo> keys = new EnumMap<>(KeyType.class);

    public BaseApiWithKey(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    @Override
    public KeyService createApiService() {
        return initRetrofit("https://key.example/").create(KeyService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * @return whether errNo is the service's answer to too many requests with one key
     */
    public abstract boolean isReqLimitReached(int errNo);

    /**
     * Gives the kept key of keyType, or asks the key service for one when there is none or
     * forceNew is set. callback (may be null) gets (false, reason, null) when no key is issued.
     */
    public void getKeyInfo(LifecycleOwner owner, KeyType keyType, boolean forceNew, ApiCallback<KmKeyInfo> callback) {
        KmKeyInfo kept = keys.get(keyType);
        // A kept key is returned at once without a request, unless forceNew is set.
        if (kept != null && !forceNew) {
            if (callback != null) callback.onResult(true, "success", kept);
            return;
        }
        // Sent with this app's key from apiConfig; keyType travels as its enum name.
        BaseApi.handleObservable(owner, getApiService().getKey(apiConfig.appKey, keyType.name(), forceNew), (success, msg, data) -> {
            StkApi.Ret<KmKeyInfo> ret = (StkApi.Ret<KmKeyInfo>) data;
            // A transport failure, a non-200 code and null data all count as no key.
            KmKeyInfo key = success && ret.code == 200 ? ret.data : null;
            // Only an issued key replaces the kept one, so a failed forced renewal leaves the old
            // key in place.
            if (key != null) keys.put(keyType, key);
            // The reason is the service's message when the request got through, and the transport
            // message otherwise.
            if (callback != null) callback.onResult(key != null, success ? ret.message : msg, key);
        });
    }
}
