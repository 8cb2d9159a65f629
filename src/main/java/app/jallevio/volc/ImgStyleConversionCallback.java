/*
 * Turns the reply to VolcJalleVio.imgStyleConversion into the Bitmap its caller expects. The
 * reply's single data.image string is cached on disk under the hashed style-and-image key, decoded
 * and passed on, and the call is counted as a success under VOLC_IMG_STYLE_CONVERSION. A failed
 * call reaches the caller as the service message with a null bitmap. A failure code that
 * VolcJalleVio reports as the request limit also prompts a new key info request.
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

public class ImgStyleConversionCallback implements ApiCallback<VolcCommonImgRetBean> {
    public final VolcJalleVio volcJalleVio;
    public final LifecycleOwner requestTag;
    public final ApiCallback<Bitmap> callback;
    public final String cacheKey;

    public ImgStyleConversionCallback(VolcJalleVio volcJalleVio, LifecycleOwner requestTag, ApiCallback<Bitmap> callback, String cacheKey) {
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
                    volcJalleVio.getKeyInfo(requestTag, KeyType.VOLC_IMG_STYLE_CONVERSION, true, null);
                }
                // Counted only when a reply object exists, so failures that come back without one
                // leave no statistic.
                ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_IMG_STYLE_CONVERSION, false, 0, null);
            }
            if (callback != null) {
                callback.onResult(false, msg, null);
            }
        } else {
            String base64 = retObj.data.image;
            CacheDiskStaticUtils.put(cacheKey, base64);

            byte[] imgBytes = EncodeUtils.base64Decode(base64);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            if (callback != null) {
                callback.onResult(true, msg, bitmap);
            }
            ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_IMG_STYLE_CONVERSION, true, 0, null);
        }
    }
}
