/*
 * Implements the image-effect operations of IVisionAi against a remote vision service; each takes
 * a base64 image and delivers a Bitmap through an ApiCallback. Every operation follows the same
 * chain. getKeyInfo fetches a key for the operation's KeyType, the key is loaded into the one
 * shared VolcApiClient, and a disk cache is checked under a per-operation key. Only on a cache
 * miss is a request sent, with a per-operation result callback that caches, decodes and reports
 * the reply. The form-based actions post fields and get one image back, while the V2 actions post
 * JSON with an image array and get a list back.
 */
package app.jallevio.volc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.util.Map;

import app.config.ApiConfig;

import app.callback.ApiCallback;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stark.common.apis.BaseApiWithKey;
import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.apis.visionai.IVisionAi;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.apis.visionai.volc.VolcCommonImgListRetBean;
import stark.common.apis.visionai.volc.VolcCommonImgRetBean;
import stark.common.basic.utils.MD5Utils;

/**
 * Extends BaseApiWithKey for getKeyInfo, which each operation calls first, and for the
 * isReqLimitReached hook that the result callbacks consult.
 */
public class VolcJalleVio extends BaseApiWithKey implements IVisionAi {
    /**
     * Shared by all operations; setCredentials overwrites its key pair on every call, so it holds
     * the key most recently loaded by any operation.
     */
    public VolcApiClient apiClient;

    public VolcJalleVio(ApiConfig apiConfig) {
        super(apiConfig);
        apiClient = new VolcApiClient();
    }

    /**
     * Called by the result callbacks with the reply's code; a true result makes them request key
     * info again.
     */
    @Override
    public boolean isReqLimitReached(int errNo) {
        // error code the service returns when the request limit is reached
        return errNo == 50429;
    }

    @Override
    public void f3DGameCartoon(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback) {
        // Requests key info with the flag false; the anonymous callback below runs the cache check
        // and the request only once key info arrives.
        getKeyInfo(requestTag, KeyType.VOLC_3D_GAME_CARTOON, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                // A null key ends the call here and passes on the key lookup's own success flag
                // and message, so no cached result is served without a key either.
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                // Set even when the cache answers below, so a cache hit still replaces the shared
                // client's key.
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                // The raw base64 image is part of the key: input abc gives key f3DGameCartoon:abc,
                // so only byte-identical input hits the cache.
                String cacheKey = "f3DGameCartoon:" + imgBase64;
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                // An empty or absent string counts as a miss; a hit is decoded and reported with
                // the fixed message Success, with no request and no statistic.
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "f3DGameCartoon: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                // The result callback carries the cache key, so the reply is stored under the same
                // key this lookup used.
                F3DGameCartoonCallback retCallback = new F3DGameCartoonCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                // The action name and its version string go to createHeaders; the form body holds
                // the image in the image_base64 field.
                Map<String, String> headers = apiClient.createHeaders("3DGameCartoon", "2020-08-26");
                FormBody.Builder builder = new FormBody.Builder().add("image_base64", imgBase64);
                // The reply class must match what the result callback expects:
                // VolcCommonImgRetBean for these single-image form actions.
                VolcApiClient.request(apiClient.getApiService().f3DGameCartoon(headers, builder.build()),
                        VolcCommonImgRetBean.class, retCallback);
            }
        });
    }

    /**
     * Same chain as f3DGameCartoon with the FacePretty action and KeyType.VOLC_FACE_PRETTY; the
     * reply is a single image.
     */
    @Override
    public void facePretty(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_FACE_PRETTY, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                // The facePretty: prefix keeps its cached results from colliding with another
                // operation given the same image.
                String cacheKey = "facePretty:" + imgBase64;
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "facePretty: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                FacePrettyCallback retCallback = new FacePrettyCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("FacePretty", "2020-08-26");
                // The action name goes only to createHeaders; the form holds just the image.
                FormBody.Builder builder = new FormBody.Builder().add("image_base64", imgBase64);
                VolcApiClient.request(apiClient.getApiService().facePretty(headers, builder.build()),
                        VolcCommonImgRetBean.class, retCallback);
            }
        });
    }

    /**
     * Uses a JSON body and expects VolcCommonImgListRetBean, which EnhancePhotoCallback reads
     * through getFirstBase64.
     */
    @Override
    public void enhancePhoto(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_ENHANCE_PHOTO, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                String cacheKey = "enhancePhoto:" + imgBase64;
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "enhancePhoto: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                // EnhancePhotoCallback stores the returned image under this key, so the next
                // enhancePhoto call with the same image is answered from disk.
                EnhancePhotoCallback retCallback = new EnhancePhotoCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("EnhancePhotoV2", "2022-08-31");
                // The image goes into a one-element JSON array under binary_data_base64, together
                // with a fixed req_key value.
                JSONObject reqJson = new JSONObject();
                try {
                    reqJson.put("req_key", "lens_lqir");
                    JSONArray imgArray = new JSONArray();
                    imgArray.put(imgBase64);
                    reqJson.put("binary_data_base64", imgArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is posted as application/json, unlike the form-encoded actions.
                RequestBody body = RequestBody.create(reqJson.toString(), MediaType.get("application/json"));
                VolcApiClient.request(apiClient.getApiService().enhancePhoto(headers, body),
                        VolcCommonImgListRetBean.class, retCallback);
            }
        });
    }

    /**
     * Form-based with a single-image reply, but the cache key depends on the edit type as well as
     * the image.
     */
    @Override
    public void emotionEdit(LifecycleOwner requestTag, String imgBase64, EmotionEditType emotionEditType, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_EMOTION_EDIT, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                // Mixing the type name into the key keeps each edit of the same image apart, and
                // hashing it gives a key of fixed length however large the image is.
                String cacheKey = MD5Utils.strToMd5By16("emotionEdit:" + emotionEditType.name() + imgBase64);
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "emotionEdit: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                // The enum's ordinal is sent as service_choice: the third declared EmotionEditType
                // sends 2. Reordering the enum's constants changes the value sent, while renaming
                // one changes only the cache key.
                int serviceChoice = emotionEditType.ordinal();
                // EmotionEditCallback stores the single image from the reply under this hashed
                // key.
                EmotionEditCallback retCallback = new EmotionEditCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("EmoticonEdit", "2020-08-26");
                FormBody.Builder builder = new FormBody.Builder().add("image_base64", imgBase64);
                builder.add("service_choice", String.valueOf(serviceChoice));
                VolcApiClient.request(apiClient.getApiService().emotionEdit(headers, builder.build()),
                        VolcCommonImgRetBean.class, retCallback);
            }
        });
    }

    /**
     * Mirrors enhancePhoto's JSON request with the ConvertPhotoV2 action and its own req_key, and
     * caches under the unhashed repairOldPhoto: prefix.
     */
    @Override
    public void repairOldPhoto(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_REPAIR_OLD_PHOTO, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                String cacheKey = "repairOldPhoto:" + imgBase64;
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "repairOldPhoto: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                RepairOldPhotoCallback retCallback = new RepairOldPhotoCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("ConvertPhotoV2", "2022-08-31");
                JSONObject reqJson = new JSONObject();
                try {
                    // Both req_key and the action name differ from enhancePhoto, though the body
                    // shape is the same.
                    reqJson.put("req_key", "lens_opr");
                    JSONArray imgArray = new JSONArray();
                    imgArray.put(imgBase64);
                    reqJson.put("binary_data_base64", imgArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(reqJson.toString(), MediaType.get("application/json"));
                VolcApiClient.request(apiClient.getApiService().repairOldPhoto(headers, body),
                        VolcCommonImgListRetBean.class, retCallback);
            }
        });
    }

    /**
     * Adds targetAge to both the cache key and the JSON body, so each age of the same image is
     * fetched and cached separately.
     */
    @Override
    public void ageGeneration(LifecycleOwner requestTag, String imgBase64, int targetAge, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_AGE_GENERATION, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                // For targetAge 30 the hashed string is ageGeneration:30: followed by the image.
                // The colon keeps age 3 with an image starting 0 from matching age 30.
                String cacheKey = MD5Utils.strToMd5By16("ageGeneration:" + targetAge + ":" + imgBase64);
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "ageGeneration: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                // AgeGenerationCallback caches the first image of the list reply under the hashed
                // key computed above.
                AgeGenerationCallback retCallback = new AgeGenerationCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("AllAgeGeneration", "2022-08-31");
                JSONObject reqJson = new JSONObject();
                try {
                    reqJson.put("req_key", "all_age_generation");
                    JSONArray imgArray = new JSONArray();
                    imgArray.put(imgBase64);
                    reqJson.put("binary_data_base64", imgArray);
                    // target_age is written as a JSON number, not a string.
                    reqJson.put("target_age", targetAge);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(reqJson.toString(), MediaType.get("application/json"));
                VolcApiClient.request(apiClient.getApiService().ageGeneration(headers, body),
                        VolcCommonImgListRetBean.class, retCallback);
            }
        });
    }

    /**
     * Form-based like facePretty, sending only image_base64 under the EyeClose2Open action.
     */
    @Override
    public void eyeClose2Open(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_EYE_CLOSE2OPEN, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                String cacheKey = "eyeClose2Open:" + imgBase64;
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "eyeClose2Open: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                EyeClose2OpenCallback retCallback = new EyeClose2OpenCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("EyeClose2Open", "2020-08-26");
                FormBody.Builder builder = new FormBody.Builder().add("image_base64", imgBase64);
                VolcApiClient.request(apiClient.getApiService().eyeClose2Open(headers, builder.build()),
                        VolcCommonImgRetBean.class, retCallback);
            }
        });
    }

    /**
     * Sends the style as its enum name in the type field and hashes that name into the cache key,
     * so renaming an ImgStyleType constant changes both the request and which cached entries are
     * found.
     */
    @Override
    public void imgStyleConversion(LifecycleOwner requestTag, String imgBase64, ImgStyleType imgStyleType, ApiCallback<Bitmap> callback) {
        getKeyInfo(requestTag, KeyType.VOLC_IMG_STYLE_CONVERSION, false, new ApiCallback<KmKeyInfo>() {
            @Override
            public void onResult(boolean success, String msg, KmKeyInfo keyInfo) {
                if (keyInfo == null) {
                    if (callback != null) {
                        callback.onResult(success, msg, null);
                    }
                    return;
                }
                apiClient.setCredentials(keyInfo.api_key, keyInfo.api_secret);
                String cacheKey = MD5Utils.strToMd5By16("imgStyleConversion:" + imgStyleType.name() + imgBase64);
                String cachedBase64 = CacheDiskStaticUtils.getString(cacheKey);
                if (!TextUtils.isEmpty(cachedBase64)) {
                    Log.i("e", "imgStyleConversion: get from local cache");
                    byte[] imgBytes = EncodeUtils.base64Decode(cachedBase64);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    if (callback != null) {
                        callback.onResult(true, "Success", bitmap);
                    }
                    return;
                }
                // This is the same name that went into the cache key above, so a cached result and
                // a fresh request always refer to the same style.
                String styleName = imgStyleType.name();
                // ImgStyleConversionCallback reads the reply's single data.image field.
                ImgStyleConversionCallback retCallback = new ImgStyleConversionCallback(VolcJalleVio.this, requestTag, callback, cacheKey);
                Map<String, String> headers = apiClient.createHeaders("ImageStyleConversion", "2020-08-26");
                FormBody.Builder builder = new FormBody.Builder().add("image_base64", imgBase64).add("type", styleName);
                VolcApiClient.request(apiClient.getApiService().imgStyleConversion(headers, builder.build()),
                        VolcCommonImgRetBean.class, retCallback);
            }
        });
    }
}
