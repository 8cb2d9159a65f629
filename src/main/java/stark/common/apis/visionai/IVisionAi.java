/*
 * Declares eight image operations of a vision AI service. Each one takes a lifecycle owner as its
 * request tag, the source image as base64, and an ApiCallback that receives the resulting Bitmap.
 * Three operations take one more argument: an expression, a target age or a style.
 */
package stark.common.apis.visionai;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import app.callback.ApiCallback;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;

/**
 * Image operations of a vision AI service; each takes the image as base64 and answers with the
 * resulting image.
 */
public interface IVisionAi {
    void f3DGameCartoon(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback);

    void facePretty(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback);

    void enhancePhoto(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback);

    /**
     * emotionEditType selects the expression to apply.
     */
    void emotionEdit(LifecycleOwner requestTag, String imgBase64, EmotionEditType emotionEditType, ApiCallback<Bitmap> callback);

    void repairOldPhoto(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback);

    /**
     * targetAge is a plain int, and this declaration sets no range for it.
     */
    void ageGeneration(LifecycleOwner requestTag, String imgBase64, int targetAge, ApiCallback<Bitmap> callback);

    void eyeClose2Open(LifecycleOwner requestTag, String imgBase64, ApiCallback<Bitmap> callback);

    void imgStyleConversion(LifecycleOwner requestTag, String imgBase64, ImgStyleType imgStyleType, ApiCallback<Bitmap> callback);
}
