/*
 * Turns the Volc old photo repair answer, a bean holding a list of images, into one Bitmap for the
 * caller's ApiCallback. Success stores the list's first base64 image on disk under cacheKey,
 * decodes it and passes it on. Failure passes the message with null data. Whenever an answer is
 * present, the call is also reported to ApiStatisticApi under KeyType.VOLC_REPAIR_OLD_PHOTO.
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

/**
 * Handles the old photo repair response, which carries a list of images; only the first is used
 * and cached.
 */
public class RepairOldPhotoCallback implements ApiCallback<VolcCommonImgListRetBean> {
    public final VolcJalleVio volcJalleVio;
    public final LifecycleOwner requestTag;
    public final ApiCallback<Bitmap> callback;
    public final String cacheKey;

    public RepairOldPhotoCallback(VolcJalleVio volcJalleVio, LifecycleOwner requestTag, ApiCallback<Bitmap> callback, String cacheKey) {
        this.volcJalleVio = volcJalleVio;
        this.requestTag = requestTag;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResult(boolean success, String msg, VolcCommonImgListRetBean retObj) {
        if (!success) {
            // Without an answer bean, neither the limit check nor the statistic runs; the caller
            // alone is told.
            if (retObj != null) {
                // When the code counts as a limit hit, VolcJalleVio's getKeyInfo runs for this key
                // type with true and a null callback.
                if (volcJalleVio.isReqLimitReached(retObj.code)) {
                    volcJalleVio.getKeyInfo(requestTag, KeyType.VOLC_REPAIR_OLD_PHOTO, true, null);
                }
                ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_REPAIR_OLD_PHOTO, false, 0, null);
            }
            if (callback != null) {
                callback.onResult(false, msg, null);
            }
        } else {
            // Only getFirstBase64 of the list is used; any further images in the answer are
            // neither cached nor decoded.
            String base64 = retObj.data.getFirstBase64();
            CacheDiskStaticUtils.put(cacheKey, base64);

            byte[] imgBytes = EncodeUtils.base64Decode(base64);
            // BitmapFactory yields null for bytes that are not an image, so success may come with
            // a null Bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            if (callback != null) {
                callback.onResult(true, msg, bitmap);
            }
            ApiStatisticApi.instance().apiCall(null, KeyType.VOLC_REPAIR_OLD_PHOTO, true, 0, null);
        }
    }
}
