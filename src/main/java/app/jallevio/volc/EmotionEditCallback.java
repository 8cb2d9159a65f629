/*
 * Converts a reply from the emotion-edit request into a Bitmap for the caller of
 * VolcJalleVio.emotionEdit. The reply carries one image in data.image. On success it is cached on
 * disk under the hashed key that emotionEdit built, decoded with BitmapFactory and delivered, and
 * the success is counted under VOLC_EMOTION_EDIT. On failure the caller gets the message with a
 * null bitmap.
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
import stark.common.apis.visionai.volc.VolcCommonImgRetBean;

public class EmotionEditCallback implements ApiCallback<VolcCommonImgRetBean> {
    public final VolcJalleVio volcJalleVio;
    public final LifecycleOwner requestTag;
    public final ApiCallback<Bitmap> callback;
    public final String cacheKey;

    public EmotionEditCallback(VolcJalleVio volcJalleVio, LifecycleOwner requestTag, ApiCallback<Bitmap> callback, String cacheKey) {
        this.volcJalleVio = volcJalleVio;
        this.requestTag = requestTag;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResult(boolean success, String msg, VolcCommonImgRetBean retObj) {
        if (!success) {
            if (retObj != null) {
                if (volcJalleVio.isReqLimitReached(retObj.code)) {
                    // A reply code that VolcJalleVio treats as the request limit triggers a new
                    // key info request with no callback, so nothing from that request reaches this
                    // caller.
                    volcJalleVio.getKeyInfo(requestTag, KeyType.VOLC_EMOTION_EDIT, true, null);
                }
                ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_EMOTION_EDIT, false, 0, null);
            }
            if (callback != null) {
                callback.onResult(false, msg, null);
            }
        } else {
            String base64 = retObj.data.image;
            // Written before the caller is notified, so a repeat request made from inside the
            // caller's callback already finds this entry.
            CacheDiskStaticUtils.put(cacheKey, base64);

            byte[] imgBytes = EncodeUtils.base64Decode(base64);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            if (callback != null) {
                callback.onResult(true, msg, bitmap);
            }
            ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_EMOTION_EDIT, true, 0, null);
        }
    }
}
