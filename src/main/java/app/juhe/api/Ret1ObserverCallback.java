/*
 * Reusable observer that forwards every raw result to JuheApi.dispatchComRet1, so success means
 * resultcode 200 and a null callback gets nothing.
 */
package app.juhe.api;

import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.basic.retrofit.BaseApi;

import app.callback.ApiCallback;

public class Ret1ObserverCallback implements BaseApi.IObserverCallback {

    public final ApiCallback callback;

    public Ret1ObserverCallback(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean b, String s, Object o) {
        JuheApi.dispatchComRet1(b, s, (JhComRet1Bean) o, callback);
    }
}
