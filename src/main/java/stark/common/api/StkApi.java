/*
 * Wraps the content service's three paged GET calls behind static methods that share one instance.
 * Each method hands its Observable to handle, which unwraps the Ret envelope. It reports success
 * with data to the caller's ApiCallback only when the transport succeeded and code is 200.
 */
package stark.common.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiCallback;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;
import stark.common.bean.StkTagBean;

/**
 * The content service: tags, child tags with their resources, and a tag's resources, one page at
 * a time. Each call names the full url with the parent or tag hash id at its end.
 */
public class StkApi extends BaseApiSub<StkApi.Service> {

    public interface Service {
        @GET
        Observable<Ret<List<StkTagBean>>> getChildTagList(@Url String url, @QueryMap Map<String, Object> params);

        @GET
        Observable<Ret<List<StkChildResourceBean>>> getChildTagResourceList(@Url String url, @QueryMap Map<String, Object> params);

        @GET
        Observable<Ret<List<StkResourceBean>>> getTagResourceList(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * The service's answer: code 200 with data, or another code with a message.
     */
    public static class Ret<T> {
        public int code;
        public String message;
        public T data;
    }

    /**
     * Created when the class loads; every static call goes through its service.
     */
    private static final StkApi instance = new StkApi();

    @Override
    public Service createApiService() {
        return initRetrofit("https://content.example/").create(Service.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    /**
     * createParamMap(2, 20) gives page=2 and pageSize=20; the numbers are sent as given, with no
     * range check.
     */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getChildTagList(String url, Map<String, Object> params, ApiCallback<List<StkTagBean>> callback) {
        handle(instance.getApiService().getChildTagList(url, params), callback);
    }

    public static void getChildTagResourceList(String url, Map<String, Object> params, ApiCallback<List<StkChildResourceBean>> callback) {
        handle(instance.getApiService().getChildTagResourceList(url, params), callback);
    }

    public static void getTagResourceList(String url, Map<String, Object> params, ApiCallback<List<StkResourceBean>> callback) {
        handle(instance.getApiService().getTagResourceList(url, params), callback);
    }

    /**
     * The cast of data to Ret<T> cannot be checked at run time, which this suppression covers.
     */
    @SuppressWarnings("unchecked")
    private static <T> void handle(Observable<Ret<T>> observable, ApiCallback<T> callback) {
        BaseApi.handleObservable(null, observable, (success, msg, data) -> {
            Ret<T> ret = (Ret<T>) data;
            // There are three outcomes. A transport failure passes the transport message, a
            // non-200 code passes the service's message, and only code 200 delivers data. Both
            // failures give null data.
            if (!success) {
                callback.onResult(false, msg, null);
            } else if (ret.code != 200) {
                callback.onResult(false, ret.message, null);
            } else {
                callback.onResult(true, ret.message, ret.data);
            }
        });
    }
}
