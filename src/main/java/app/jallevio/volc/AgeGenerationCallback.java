/*
 * Converts a reply from the age-generation request into the Bitmap that the caller of
 * VolcJalleVio.ageGeneration waits for. On success, the string from data.getFirstBase64() is
 * written to the disk cache under the key VolcJalleVio derived, then decoded and passed on with
 * the service's message. On failure, the caller gets that message and a null bitmap. Each outcome
 * that comes with a reply object is counted through ApiStatisticApi under VOLC_AGE_GENERATION.
 */
package app.jallevio.volc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.EncodeUtils;

import app.callback.ApiCallback;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.apis.visionai.volc.VolcCommonImgListRetBean;

public class AgeGenerationCallback implements ApiCallback<VolcCommonImgListRetBean> {
    public final VolcJalleVio volcJalleVio;
    public final LifecycleOwner requestTag;
    public final ApiCallback<Bitmap> callback;
    /**
     * Must be the same key that ageGeneration read the cache with, or stored results are never
     * found.
     */
    public final String cacheKey;

    public AgeGenerationCallback(VolcJalleVio volcJalleVio, LifecycleOwner requestTag, ApiCallback<Bitmap> callback, String cacheKey) {
        this.volcJalleVio = volcJalleVio;
        this.requestTag = requestTag;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResult(boolean success, String msg, VolcCommonImgListRetBean retObj) {
        if (!success) {
            if (retObj != null) {
                // The limit is checked and a failure counted only when a reply object exists; a
                // failure without one reaches the caller alone.
                if (volcJalleVio.isReqLimitReached(retObj.code)) {
                    volcJalleVio.getKeyInfo(requestTag, KeyType.VOLC_AGE_GENERATION, true, null);
                }
                ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_AGE_GENERATION, false, 0, null);
            }
            if (callback != null) {
                callback.onResult(false, msg, null);
            }
        } else {
            String base64 = retObj.data.getFirstBase64();
            CacheDiskStaticUtils.put(cacheKey, base64);

            byte[] imgBytes = EncodeUtils.base64Decode(base64);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            if (callback != null) {
                callback.onResult(true, msg, bitmap);
            }
            ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_AGE_GENERATION, true, 0, null);
        }
    }
}
