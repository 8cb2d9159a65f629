/*
 * Sends one report per keyed-service call to the statistics service through a single shared
 * instance. Each report carries the key type's enum name, a success flag and a cost.
 */
package stark.common.apis.stk;

import androidx.lifecycle.LifecycleOwner;

import app.callback.ApiCallback;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import stark.common.api.StkApi;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * Reports each call of a keyed service, and whether it succeeded, to the statistics service.
 */
public class ApiStatisticApi extends BaseApiSub<ApiStatisticApi.Service> {

    public interface Service {
        @FormUrlEncoded
        @POST("api/statistic")
        Observable<StkApi.Ret<Object>> apiCall(@Field("key_type") String keyType, @Field("success") boolean success, @Field("cost") int cost);
    }

    /**
     * Created once when the class loads and returned by instance().
     */
    private static final ApiStatisticApi INSTANCE = new ApiStatisticApi();

    public static ApiStatisticApi instance() {
        return INSTANCE;
    }

    @Override
    public Service createApiService() {
        return initRetrofit("https://stat.example/").create(Service.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * @param callback told whether the report was taken; may be null
     */
    public void apiCall(LifecycleOwner owner, KeyType keyType, boolean success, int cost, ApiCallback<Boolean> callback) {
        // The callback's flag is true only when the request went through and the answer's code is
        // 200. Short-circuiting keeps data from being cast when the request failed. The data
        // argument is the transport flag, not the report's result.
        BaseApi.handleObservable(owner, getApiService().apiCall(keyType.name(), success, cost), (ok, msg, data) -> {
            if (callback != null) callback.onResult(ok && ((StkApi.Ret<?>) data).code == 200, msg, ok);
        });
    }
}
