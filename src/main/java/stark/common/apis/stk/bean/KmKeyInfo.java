package stark.common.apis.stk.bean;

/**
 * A key issued by the key service: the access key and its secret.
 */
public class KmKeyInfo {
    /**
     * The tests tell one issued key from another by api_key alone.
     */
    public String api_key;
    public String api_secret;
}
