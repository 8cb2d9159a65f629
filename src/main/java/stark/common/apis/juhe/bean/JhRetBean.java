package stark.common.apis.juhe.bean;

/**
 * What every Juhe answer carries: error_code (0 on success) and reason.
 */
public class JhRetBean {
    /**
     * Private and read-only; subclasses read it through getError_code.
     */
    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
