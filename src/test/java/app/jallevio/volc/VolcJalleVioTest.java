/*
 * Robolectric tests of VolcJalleVio, with StandInServer started before each test. They check four
 * things. Every operation returns an image of the input's 3 x 2 size. A repeated input is answered
 * without a new request, while a different expression makes one. Reaching VolcStandIn.LIMIT fails
 * the call, after which a different key is fetched and used. An empty app name gets the key
 * lookup's message. Outcomes are read from VolcStandIn.REQUESTS and STATISTICS, each read while
 * holding that list's lock.
 */
package app.jallevio.volc;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

import app.callback.ApiCallback;
import app.config.ApiConfig;
import flc.ast.Wait;
import stark.common.apis.stk.KeyType;
import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stubserver.StandInServer;
import stubserver.VolcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * VolcJalleVio's operations against the stand-in Volc, key and statistics services.
 */
@RunWith(RobolectricTestRunner.class)
public class VolcJalleVioTest {

    /**
     * Raised by 0x010203 for each image, so every image has its own pixel colour and its own
     * base64, which keeps calls out of any cache keyed on the input. For example, the first image
     * uses 0x112233.
     */
    private static int nextColor = 0x102030;
    private FragmentActivity owner;
    private VolcJalleVio volc;

    /**
     * Receives one callback. done is written last, so once run sees it, success, msg and bitmap
     * are already filled in.
     */
    static class Result implements ApiCallback<Bitmap> {
        boolean done, success;
        String msg;
        Bitmap bitmap;

        @Override
        public void onResult(boolean success, String msg, Bitmap bitmap) {
            this.success = success;
            this.msg = msg;
            this.bitmap = bitmap;
            done = true;
        }
    }

    /** A 3 x 2 PNG of a colour no other call used, as base64. */
    private static String newImage() throws Exception {
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
        nextColor += 0x010203;
        // Only the top row is painted; the bottom row stays black, which is still enough to make
        // each image unique.
        for (int x = 0; x < 3; x++) image.setRGB(x, 0, nextColor);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private Result run(BiConsumer<String, Result> operation, String image) throws InterruptedException {
        Result result = new Result();
        operation.accept(image, result);
        // Waits on result.done because the callback arrives asynchronously.
        Wait.until(() -> result.done);
        return result;
    }

    private static int requests() {
        // Reads under the list's own monitor, the same lock used for every access to these lists
        // in this class.
        synchronized (VolcStandIn.REQUESTS) {
            return VolcStandIn.REQUESTS.size();
        }
    }

    private static boolean recorded(String statistic) {
        synchronized (VolcStandIn.STATISTICS) {
            return VolcStandIn.STATISTICS.contains(statistic);
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // A created activity serves as the LifecycleOwner passed with every call.
        owner = Robolectric.buildActivity(FragmentActivity.class).create().get();
        volc = new VolcJalleVio(new ApiConfig("xinyikan"));
    }

    @Test
    public void eachOperationReturnsTheDerivedImageAndRecordsSuccess() throws Exception {
        List<BiConsumer<String, Result>> operations = List.of(
                (image, r) -> volc.f3DGameCartoon(owner, image, r),
                (image, r) -> volc.facePretty(owner, image, r),
                (image, r) -> volc.enhancePhoto(owner, image, r),
                (image, r) -> volc.emotionEdit(owner, image, EmotionEditType.SMILE, r),
                (image, r) -> volc.repairOldPhoto(owner, image, r),
                (image, r) -> volc.ageGeneration(owner, image, 60, r),
                (image, r) -> volc.eyeClose2Open(owner, image, r),
                (image, r) -> volc.imgStyleConversion(owner, image, ImgStyleType.sketch, r));
        for (BiConsumer<String, Result> operation : operations) {
            Result result = run(operation, newImage());
            assertTrue(result.msg, result.success);
            // The returned bitmap keeps the input's 3 x 2 size.
            assertEquals(3, result.bitmap.getWidth());
            assertEquals(2, result.bitmap.getHeight());
        }
        // Statistics arrive asynchronously, so the test waits for each KeyType's name plus :true,
        // for example VOLC_FACE_PRETTY:true. The eight types match the eight operations above.
        for (KeyType type : KeyType.values()) {
            Wait.until(() -> recorded(type.name() + ":true"));
        }
    }

    @Test
    public void sameInputComesFromTheCacheAndAnotherEmotionIsNewRequest() throws Exception {
        String image = newImage();
        assertTrue(run((i, r) -> volc.facePretty(owner, i, r), image).success);
        // Counted after the first call, so the cached second call must add no request.
        int before = requests();
        Result cached = run((i, r) -> volc.facePretty(owner, i, r), image);
        assertTrue(cached.success);
        assertNotNull(cached.bitmap);
        assertEquals(before, requests());

        // The image is the same but the operation and expression differ, and LAUGH then POUT
        // differ from each other too. Each call must therefore add exactly one request, which
        // shows the expression is part of what tells inputs apart.
        assertTrue(run((i, r) -> volc.emotionEdit(owner, i, EmotionEditType.LAUGH, r), image).success);
        assertEquals(before + 1, requests());
        assertTrue(run((i, r) -> volc.emotionEdit(owner, i, EmotionEditType.POUT, r), image).success);
        assertEquals(before + 2, requests());
    }

    @Test
    public void requestLimitFailsTheCallAndForcesANewKey() throws Exception {
        String[] oldKey = new String[1];
        // Records the key in use before the limit is reached.
        volc.getKeyInfo(owner, KeyType.VOLC_AGE_GENERATION, false, (success, msg, key) -> oldKey[0] = key.api_key);
        Wait.until(() -> oldKey[0] != null);
        Result limited = null;
        // Calls until one fails, at most LIMIT + 1 times; with a LIMIT of 5, the sixth call is the
        // first that must fail. A new image on each call keeps the cache from answering.
        for (int call = 0; call <= VolcStandIn.LIMIT && (limited == null || limited.success); call++) {
            limited = run((i, r) -> volc.ageGeneration(owner, i, 30, r), newImage());
        }
        assertFalse(limited.success);
        assertEquals("Request Has Reached API Limit", limited.msg);
        assertNull(limited.bitmap);
        // The failure is recorded as VOLC_AGE_GENERATION:false.
        Wait.until(() -> recorded("VOLC_AGE_GENERATION:false"));

        String[] newKey = new String[1];
        // Polls getKeyInfo until it answers with a key different from the old one, since reaching
        // the limit forces a new key.
        Wait.until(() -> {
            volc.getKeyInfo(owner, KeyType.VOLC_AGE_GENERATION, false, (success, msg, key) -> newKey[0] = key.api_key);
            return !oldKey[0].equals(newKey[0]);
        });
        assertTrue(run((i, r) -> volc.ageGeneration(owner, i, 30, r), newImage()).success);
        // The last request line ends with a space and the key that was used, so this checks that
        // the retry went out with the new key.
        synchronized (VolcStandIn.REQUESTS) {
            String last = VolcStandIn.REQUESTS.get(VolcStandIn.REQUESTS.size() - 1);
            assertTrue(last.endsWith(" " + newKey[0]));
        }
        assertNotEquals(oldKey[0], newKey[0]);
    }

    @Test
    public void noKeyGivesTheKeyLookupsAnswer() throws Exception {
        // An empty app name gets no key, and the operation fails with the key lookup's own message
        // and no bitmap.
        VolcJalleVio unknown = new VolcJalleVio(new ApiConfig(""));
        Result result = run((i, r) -> unknown.eyeClose2Open(owner, i, r), newImage());
        assertFalse(result.success);
        assertEquals("未知的应用", result.msg);
        assertNull(result.bitmap);
    }
}
