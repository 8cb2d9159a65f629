package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds one Retrofit service of type S, created on first use by createApiService.
 */
public abstract class BaseApiSub<S> {

    /**
     * Guarded by this, through the synchronized getApiService.
     */
    private S mApiService;

    public abstract S createApiService();

    /**
     * @return the client for this API, or null for the shared BaseApi.CLIENT
     */
    public abstract OkHttpClient setClient();

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client != null ? client : BaseApi.CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized stops concurrent first calls from each creating a service.
     */
    public synchronized S getApiService() {
        if (mApiService == null) mApiService = createApiService();
        return mApiService;
    }
}
