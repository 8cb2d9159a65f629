package stark.common.apis.juhe.bean;

/**
 * A city the weather service knows.
 */
public class JhWeatherCity {
    /**
     * id is kept as text.
     */
    public String id;
    public String province;
    public String city;
    public String district;
}
