package stark.common.apis.visionai.volc;

import java.util.List;

/**
 * An answer with a list of images (code 10000 on success).
 */
public class VolcCommonImgListRetBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<String> binary_data_base64;

        public String getFirstBase64() {
            // A null or empty list gives null rather than throwing, so callers must check before
            // decoding.
            return binary_data_base64 == null || binary_data_base64.isEmpty() ? null : binary_data_base64.get(0);
        }
    }
}
