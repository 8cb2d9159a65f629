package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Values kept in the app's shared preferences; a string list is stored as a JSON array.
 */
public class SPUtil {

    private static final String NAME = "stark_sp";

    /**
     * @return the stored list in its stored order, or null when none is stored under key
     */
    public static ArrayList<String> getStringList(Context context, String key) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        // When nothing is stored the result is null, not an empty list.
        if (json == null) return null;
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void putStringList(Context context, String key, List<String> list) {
        // apply writes to disk in the background; the new value is readable in this process at
        // once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(list)).apply();
    }
}
