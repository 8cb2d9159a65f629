package app.jallevio.volc;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.callback.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import stark.common.apis.visionai.volc.IVolcVisionAiApiService;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * Client of the Volc visual service: signs each request, body included, with the current access
 * key and secret (Volc's HMAC-SHA256 scheme) and reads the answers, which succeed only with code
 * 10000.
 */
public class VolcApiClient extends BaseApiSub<IVolcVisionAiApiService> {

    /**
     * HOST is both the base url and the signed host header. If the two differ, the signature no
     * longer matches the request.
     */
    private static final String HOST = "visual.volcengineapi.com";
    /**
     * REGION and SERVICE go into the credential scope and into the signing-key chain, so both
     * places must agree.
     */
    private static final String REGION = "cn-north-1";
    private static final String SERVICE = "cv";
    private static final Gson GSON = new Gson();

    /**
     * The credentials are read each time a request is signed. setCredentials must run before the
     * first request, and a change applies only to requests signed after it.
     */
    private String accessKey;
    private String secretKey;

    @Override
    public IVolcVisionAiApiService createApiService() {
        // Retrofit needs a base url that ends in a slash to resolve relative paths.
        return initRetrofit("https://" + HOST + "/").create(IVolcVisionAiApiService.class);
    }

    /**
     * The shared client (so stk.api.host still applies) with one interceptor that completes the
     * signature begun by createHeaders: it signs again over the SHA-256 of the body as sent.
     */
    @Override
    public OkHttpClient setClient() {
        return BaseApi.CLIENT.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            String xDate = request.header("X-Date");
            // Requests without X-Date or without a body go out with the Authorization header they
            // already carry.
            if (xDate == null || request.body() == null) return chain.proceed(request);
            Buffer body = new Buffer();
            // The body is written into a buffer only to hash it. The request that goes out still
            // carries the original body.
            request.body().writeTo(body);
            // This replaces the header set by createHeaders. The query is taken from the url as
            // encoded, so it must equal the one signed there.
            return chain.proceed(request.newBuilder().header("Authorization",
                    authorization(request.url().encodedQuery(), xDate, body.sha256().hex())).build());
        }).build();
    }

    public void setCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /**
     * The X-Date and Authorization headers of a POST of action and version. createHeaders cannot
     * see the body, so its signature covers an empty payload until setClient's interceptor signs
     * the request again over the body as sent.
     */
    public Map<String, String> createHeaders(String action, String version) {
        // The date must be UTC with this exact shape, because its first eight characters become
        // the scope date.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String xDate = format.format(new Date());
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Date", xDate);
        // Action comes before Version here, and the url's query must carry them in the same order
        // and encoding.
        headers.put("Authorization", authorization("Action=" + action + "&Version=" + version, xDate, sha256Hex("")));
        return headers;
    }

    /**
     * Volc's HMAC-SHA256 Authorization with the current credentials. The canonical request signs
     * the method, path /, the query, the host and x-date headers and the payload's hash; the
     * signing key is derived from the secret by HMAC-SHA256 over the date, region, service and
     * "request".
     */
    private String authorization(String query, String xDate, String payloadHash) {
        // These are the yyyyMMdd part of X-Date, which is also the first link of the key chain.
        String date = xDate.substring(0, 8);
        String scope = date + "/" + REGION + "/" + SERVICE + "/request";
        // The empty line closes the header block. The header names are lowercase and sorted,
        // matching SignedHeaders host;x-date.
        String canonicalRequest = "POST\n/\n" + query + "\nhost:" + HOST
                + "\nx-date:" + xDate + "\n\nhost;x-date\n" + payloadHash;
        String stringToSign = "HMAC-SHA256\n" + xDate + "\n" + scope + "\n" + sha256Hex(canonicalRequest);
        byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);
        // The signing key is built by chaining: HMAC(secret, date), then HMAC of that with the
        // region, then the service, then "request". Each result keys the next step.
        for (String part : new String[]{date, REGION, SERVICE, "request"}) key = hmac(key, part);
        return "HMAC-SHA256 Credential=" + accessKey + "/" + scope
                + ", SignedHeaders=host;x-date, Signature=" + hex(hmac(key, stringToSign));
    }

    /**
     * A missing algorithm or a rejected key becomes an unchecked IllegalStateException.
     */
    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String data) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        // Each byte gives exactly two lowercase digits: -1 prints as ff and 10 as 0a. A 32-byte
        // digest therefore gives 64 characters.
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * Parses the answer (also that of an HTTP error) into cls and tells callback on the main
     * thread: success only for code 10000, with the service's message and the parsed bean; a
     * failure without an answer gives its message and null.
     */
    public static <T> void request(Observable<String> observable, Class<T> cls, ApiCallback<T> callback) {
        // An HTTP error body is turned into a normal answer, so the service's code and message
        // still reach the callback. Other errors pass through unchanged.
        Observable<String> answers = observable.onErrorResumeNext((Function<Throwable, ObservableSource<String>>) e -> {
            ResponseBody error = e instanceof HttpException ? ((HttpException) e).response().errorBody() : null;
            return error != null ? Observable.just(error.string()) : Observable.error(e);
        });
        BaseApi.handleObservable(null, answers, (success, msg, data) -> {
            JsonObject json;
            try {
                // A failed call leaves json null. A parse error also leaves it null and replaces
                // msg with the exception's message.
                json = success ? JsonParser.parseString((String) data).getAsJsonObject() : null;
            } catch (RuntimeException e) {
                json = null;
                msg = e.getMessage();
            }
            if (json == null) {
                callback.onResult(false, msg, null);
                return;
            }
            // A missing code counts as -1, which is a failure.
            int code = json.has("code") ? json.get("code").getAsInt() : -1;
            // The bean is parsed even when the code is not 10000, so failure callbacks get it too.
            // A missing message falls back to msg.
            callback.onResult(code == 10000, json.has("message") ? json.get("message").getAsString() : msg, GSON.fromJson(json, cls));
        });
    }
}
