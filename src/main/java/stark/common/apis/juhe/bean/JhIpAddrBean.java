package stark.common.apis.juhe.bean;

/**
 * Where an IP address is.
 */
public class JhIpAddrBean {
    /**
     * The capitalised names are kept as they stand.
     */
    public String Country;
    public String Province;
    public String City;
    public String Isp;
}
