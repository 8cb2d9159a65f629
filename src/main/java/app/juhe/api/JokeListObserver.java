/*
 * Adapts a raw observer result into an ApiCallback carrying a list of JhJokeBean. It checks the
 * transport flag first, then error_code, then turns the untyped result back into JSON with Gson
 * and reads its data array through JokeListType to get typed beans.
 */
package app.juhe.api;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhJokeBean;
import stark.common.basic.retrofit.BaseApi;

import app.callback.ApiCallback;

public class JokeListObserver implements BaseApi.IObserverCallback {

    public final ApiCallback callback;

    public JokeListObserver(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean b, String s, Object o) {
        JhComRetBean comRetBean = (JhComRetBean) o;
        if (callback != null) {
            // Stays null when the result is null or parsing fails, and is then passed on as the
            // data.
            List<JhJokeBean> resultList = null;
            if (!b) {
                callback.onResult(false, s, null);
            } else {
                if (comRetBean.getError_code() != 0) {
                    callback.onResult(false, comRetBean.getReason(), null);
                } else {
                    Object result = comRetBean.getResult();
                    if (result != null) {
                        // The joke list sits under the "data" array of the result object
                        String jsonStr = GsonUtils.toJson(result);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // A plain class literal would lose the element type, so JokeListType
                            // supplies List<JhJokeBean> for Gson.
                            resultList = GsonUtils.fromJson(jsonArray.toString(),
                                    new JokeListType().getType());
                        } catch (Exception e) {
                            // A missing data array or bad JSON is only logged here; the success
                            // callback below still fires, with a null list.
                            e.printStackTrace();
                        }
                    }
                    callback.onResult(true, comRetBean.getReason(), resultList);
                }
            }
        }
    }
}
