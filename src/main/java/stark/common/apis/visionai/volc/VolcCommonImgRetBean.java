package stark.common.apis.visionai.volc;

/**
 * An answer with one image (code 10000 on success).
 */
public class VolcCommonImgRetBean {
    /**
     * Any code other than 10000 is a failure; check it before reading data.
     */
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String image;
    }
}
