/*
 * Holds the generic List<JhJokeBean> type for Gson deserialization.
 */
package app.juhe.api;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import stark.common.apis.juhe.bean.JhJokeBean;

public class JokeListType extends TypeToken<List<JhJokeBean>> {
}
