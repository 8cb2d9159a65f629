package stark.common.apis.juhe.bean;

/**
 * Standard weights for a height.
 */
public class JhBestStatureBean {
    /**
     * Heights and weights stay text and are not parsed to numbers.
     */
    public String height;
    public String male_weight;
    public String female_weight;
}
