package stark.common.apis.juhe.bean;

/**
 * A Juhe answer with its result.
 */
public class JhComRetBean<T> extends JhRetBean {
    /**
     * Carries no success code of its own; check error_code from JhRetBean.
     */
    private T result;

    public T getResult() {
        return result;
    }
}
