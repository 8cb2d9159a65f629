/*
 * Retrofit declaration of the Volc visual endpoints. Each method POSTs the given body, with
 * headers the caller builds, to the base URL plus an Action and Version query. Its Observable
 * emits the response body as a String, which the ScalarsConverterFactory that
 * BaseApiSub.initRetrofit registers before Gson can deliver.
 */
package stark.common.apis.visionai.volc;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The Volc visual service's image operations; each answers with the raw JSON.
 */
public interface IVolcVisionAiApiService {

    /**
     * The Action names do not always follow the method names: emotionEdit calls EmoticonEdit, and
     * repairOldPhoto calls ConvertPhotoV2.
     */
    @POST("?Action=3DGameCartoon&Version=2020-08-26")
    Observable<String> f3DGameCartoon(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=FacePretty&Version=2020-08-26")
    Observable<String> facePretty(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * This endpoint and the two other V2 or 2022-08-31 actions use a later Version than the
     * 2020-08-26 ones.
     */
    @POST("?Action=EnhancePhotoV2&Version=2022-08-31")
    Observable<String> enhancePhoto(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=EmoticonEdit&Version=2020-08-26")
    Observable<String> emotionEdit(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=ConvertPhotoV2&Version=2022-08-31")
    Observable<String> repairOldPhoto(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=AllAgeGeneration&Version=2022-08-31")
    Observable<String> ageGeneration(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=EyeClose2Open&Version=2020-08-26")
    Observable<String> eyeClose2Open(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("?Action=ImageStyleConversion&Version=2020-08-26")
    Observable<String> imgStyleConversion(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
