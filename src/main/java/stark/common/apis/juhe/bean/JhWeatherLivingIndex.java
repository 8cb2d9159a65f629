package stark.common.apis.juhe.bean;

import java.util.Map;

/**
 * A city's living indices (clothing, sport, cold...), each a value and a description.
 */
public class JhWeatherLivingIndex {
    public String city;
    /**
     * Keyed by index name; each entry holds v and des.
     */
    public Map<String, Index> life;

    public static class Index {
        public String v;
        public String des;
    }
}
