package stark.common.apis.juhe.bean;

/**
 * A Juhe answer of the older form, whose success is resultcode 200.
 */
public class JhComRet1Bean<T> extends JhRetBean {
    /**
     * Read-only: filled from the answer, with no setters.
     */
    private int resultcode;
    private T result;

    public int getResultcode() {
        return resultcode;
    }

    public T getResult() {
        return result;
    }
}
