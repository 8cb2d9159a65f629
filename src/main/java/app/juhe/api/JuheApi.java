/*
 * Wraps a set of remote query endpoints behind static methods. Each one builds a form body holding
 * an API key plus its own parameters, gets the Retrofit service from the shared instance, and
 * hands the observable to BaseApi.handleObservable together with the caller's LifecycleOwner. The
 * observer then turns the raw outcome into one ApiCallback.onResult(success, message, data) call.
 * Most replies are JhComRetBean and go through dispatchComRet, where error_code 0 means success.
 * The IP lookup uses dispatchComRet1, where resultcode 200 means success. The constellation time
 * queries parse a raw JSON string in queryConstByType, and character conversion unwraps a single
 * field itself.
 */
package app.juhe.api;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import stark.common.apis.juhe.bean.JhBestStatureBean;
import stark.common.apis.juhe.bean.JhBirthEightBean;
import stark.common.apis.juhe.bean.JhBirthFlowerBean;
import stark.common.apis.juhe.bean.JhBirthdayBook;
import stark.common.apis.juhe.bean.JhCalendarBean;
import stark.common.apis.juhe.bean.JhCalendarTimeInfoBean;
import stark.common.apis.juhe.bean.JhCharConvertBean;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhConstInfoBean;
import stark.common.apis.juhe.bean.JhConstMonthBean;
import stark.common.apis.juhe.bean.JhConstPairBean;
import stark.common.apis.juhe.bean.JhConstTodayBean;
import stark.common.apis.juhe.bean.JhConstWeekBean;
import stark.common.apis.juhe.bean.JhConstYearBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhFootballGamesBean;
import stark.common.apis.juhe.bean.JhFootballGamesRankBean;
import stark.common.apis.juhe.bean.JhGnyjBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJtwzdmQueryBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhRetBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhWeatherCity;
import stark.common.apis.juhe.bean.JhWeatherLivingIndex;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.apis.juhe.bean.JhZodiacPairBean;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;

import app.callback.ApiCallback;

/**
 * The type argument makes getApiService() return the JuheService interface, so every static method
 * can call its endpoint methods directly.
 */
public class JuheApi extends BaseApiSub<JuheService> {

    /**
     * Single shared object whose service every static method here reaches; the methods themselves
     * keep no state between calls.
     */
    public static JuheApi instance = new JuheApi();

    @Override
    public JuheService createApiService() {
        // Every endpoint path declared in JuheService is resolved against this base host.
        return initRetrofit("https://apis.juhe.cn/")
                .create(JuheService.class);
    }

    @Override
    public OkHttpClient setClient() {
        // No custom OkHttpClient is supplied by this subclass.
        return null;
    }

    /**
     * Sends keyword verbatim with its key; dispatchComRet gives the callback the bean's result on
     * error_code 0, or the reason text on failure.
     */
    public static void queryZodiacInfo(LifecycleOwner tag, String keyword, ApiCallback<JhZodiacInfoBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_ZODIAC_INFO_KEY");
        formBody.add("keyword", keyword);
        // The anonymous observer only casts the payload to JhComRetBean and delegates; most
        // methods below repeat this pattern with a different service call.
        BaseApi.handleObservable(tag, instance.getApiService().getZodiacInfo(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * Both names are sent as given, with no trimming or validation.
     */
    public static void queryZodiacPair(LifecycleOwner tag, String men, String women, ApiCallback<JhZodiacPairBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_ZODIAC_PAIR_KEY");
        formBody.add("men", men);
        formBody.add("women", women);
        BaseApi.handleObservable(tag, instance.getApiService().getZodiacPair(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * No query parameters besides the key are sent.
     */
    public static void queryGnyj(LifecycleOwner tag, ApiCallback<List<JhGnyjBean>> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_GNYJ_KEY");
        BaseApi.handleObservable(tag, instance.getApiService().getGnyj(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryJtwzdm(LifecycleOwner tag, String code, ApiCallback<JhJtwzdmQueryBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_JTWZDM_KEY");
        formBody.add("code", code);
        BaseApi.handleObservable(tag, instance.getApiService().getJtwzdm(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * Sends the same key value as queryFootballRank; the two methods differ only in the service
     * call and the callback's bean type.
     */
    public static void queryFootballGames(LifecycleOwner tag, String type, ApiCallback<JhFootballGamesBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_FOOTBALL_KEY");
        formBody.add("type", type);
        BaseApi.handleObservable(tag, instance.getApiService().getFootballGames(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * Unlike most methods here, this one hands back only the converted text string rather than a
     * result object.
     */
    public static void convertChars(LifecycleOwner tag, int type, String text, ApiCallback<String> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_CHAR_CONVERT_KEY");
        // The int is sent as decimal text, e.g. type 2 becomes "2".
        formBody.add("type", type + "");
        formBody.add("text", text);
        BaseApi.handleObservable(tag, instance.getApiService().convertChars(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                JhCharConvertBean bean = (JhCharConvertBean) o;
                if (callback != null) {
                    // A service error (non-zero error_code) is reported as a failure with its
                    // reason, like dispatchComRet; otherwise the caller gets outstr, and null when
                    // the bean is null.
                    if (b && bean != null && bean.getError_code() != 0) {
                        callback.onResult(false, bean.getReason(), null);
                    } else {
                        callback.onResult(b, s, bean == null ? null : bean.outstr);
                    }
                }
            }
        });
    }

    public static void queryFootballRank(LifecycleOwner tag, String type, ApiCallback<JhFootballGamesRankBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_FOOTBALL_KEY");
        formBody.add("type", type);
        BaseApi.handleObservable(tag, instance.getApiService().getFootballRank(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryBestStature(LifecycleOwner tag, float height, ApiCallback<JhBestStatureBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_STATURE_KEY");
        // Float concatenation always includes a decimal part, e.g. 170f is sent as "170.0" and
        // 170.5f as "170.5".
        formBody.add("height", height + "");
        BaseApi.handleObservable(tag, instance.getApiService().getBestStature(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryBirthEight(LifecycleOwner tag, int year, int month, int day, int hour,
                                       ApiCallback<JhBirthEightBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_BIRTH_EIGHT_KEY");
        // Fields are sent without zero padding, e.g. month 3 is sent as "3".
        formBody.add("year", String.valueOf(year));
        formBody.add("month", String.valueOf(month));
        formBody.add("day", String.valueOf(day));
        formBody.add("hour", String.valueOf(hour));
        BaseApi.handleObservable(tag, instance.getApiService().getBirthEight(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryBirthFlower(LifecycleOwner tag, int month, int day, ApiCallback<JhBirthFlowerBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_BIRTH_FLOWER_KEY");
        // Month and day are joined with a hyphen and no padding, e.g. month 3, day 7 gives "3-7".
        formBody.add("keyword", month + "-" + day);
        BaseApi.handleObservable(tag, instance.getApiService().getBirthFlower(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryBirthdayBook(LifecycleOwner tag, String keyword, ApiCallback<JhBirthdayBook> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_BIRTHDAY_BOOK_KEY");
        formBody.add("keyword", keyword);
        BaseApi.handleObservable(tag, instance.getApiService().getBirthdayBook(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * Uses the same key value as queryCalendar, but this callback expects a list of beans as the
     * result.
     */
    public static void queryCalendarTimeInfo(LifecycleOwner tag, String date, ApiCallback<List<JhCalendarTimeInfoBean>> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_CALENDAR_KEY");
        formBody.add("date", date);
        BaseApi.handleObservable(tag, instance.getApiService().getCalendarTimeInfo(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryWeather(LifecycleOwner tag, String city, ApiCallback<JhWeather> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_WEATHER_KEY");
        formBody.add("city", city);
        BaseApi.handleObservable(tag, instance.getApiService().getWeather(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryConstInfo(LifecycleOwner tag, String keyword, ApiCallback<JhConstInfoBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_CONST_INFO_KEY");
        formBody.add("keyword", keyword);
        BaseApi.handleObservable(tag, instance.getApiService().getConstInfo(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    /**
     * Delegates with time "month". The today, tomorrow, week and year variants below differ only
     * in the time string and the bean class.
     */
    public static void queryConstMonth(LifecycleOwner tag, String type, ApiCallback<JhConstMonthBean> callback) {
        queryConstByType(tag, type, "month", JhConstMonthBean.class, callback);
    }

    public static void queryConstPair(LifecycleOwner tag, String men, String women, ApiCallback<JhConstPairBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_CONST_PAIR_KEY");
        formBody.add("men", men);
        formBody.add("women", women);
        BaseApi.handleObservable(tag, instance.getApiService().getConstPair(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryConstToday(LifecycleOwner tag, String type, ApiCallback<JhConstTodayBean> callback) {
        queryConstByType(tag, type, "today", JhConstTodayBean.class, callback);
    }

    /**
     * Reuses JhConstTodayBean, so a tomorrow reply is parsed with the same fields as a today
     * reply.
     */
    public static void queryConstTomorrow(LifecycleOwner tag, String type, ApiCallback<JhConstTodayBean> callback) {
        queryConstByType(tag, type, "tomorrow", JhConstTodayBean.class, callback);
    }

    public static void queryConstWeek(LifecycleOwner tag, String type, ApiCallback<JhConstWeekBean> callback) {
        queryConstByType(tag, type, "week", JhConstWeekBean.class, callback);
    }

    public static void queryConstYear(LifecycleOwner tag, String type, ApiCallback<JhConstYearBean> callback) {
        queryConstByType(tag, type, "year", JhConstYearBean.class, callback);
    }

    // The response arrives as a raw JSON string and is parsed into the requested bean class
    public static <T extends JhRetBean> void queryConstByType(LifecycleOwner tag, String type, String
            time, final Class<T> clazz, ApiCallback<T> callback) {
        // Unlike the form-based methods, the key, type and time go to the service as separate
        // arguments.
        BaseApi.handleObservable(tag, instance.getApiService().getConstByType("YOUR_JUHE_CONST_TYPE_KEY",
                type, time), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                // This endpoint yields the body as a String, not a pre-parsed bean.
                String jsonStr = (String) o;
                if (callback != null) {
                    if (!b) {
                        callback.onResult(false, s, null);
                    } else {
                        // The class argument picks the bean, e.g. queryConstWeek gets
                        // JhConstWeekBean; error_code and reason come from JhRetBean, which every
                        // such class extends.
                        T retBean = GsonUtils.fromJson(jsonStr, clazz);
                        if (retBean.getError_code() != 0) {
                            callback.onResult(false, retBean.getReason(), null);
                        } else {
                            // The whole parsed bean is delivered, not a nested result field, and
                            // reason is passed as the message even on success.
                            callback.onResult(true, retBean.getReason(), retBean);
                        }
                    }
                }
            }
        });
    }

    public static void queryDreamCategory(LifecycleOwner tag, String fid, ApiCallback<List<JhDreamCategoryBean>> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_DREAM_KEY");
        // TextUtils.isEmpty is true for both null and "", so fid is left out of the body in either
        // case.
        if (!TextUtils.isEmpty(fid)) {
            formBody.add("fid", fid);
        }
        BaseApi.handleObservable(tag, instance.getApiService().getDreamCategory(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryDreamDetail(LifecycleOwner tag, String q, String cid, boolean full,
                                        ApiCallback<List<JhDreamDetailBean>> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_DREAM_KEY");
        formBody.add("q", q);
        // Same rule as fid: a null or empty cid is left out, while q is always sent.
        if (!TextUtils.isEmpty(cid)) {
            formBody.add("cid", cid);
        }
        // The boolean is encoded as a number, e.g. true gives "1" and false gives "0".
        formBody.add("full", String.valueOf(full ? 1 : 0));
        BaseApi.handleObservable(tag, instance.getApiService().getDreamDetail(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryIpAddress(LifecycleOwner tag, String ip, ApiCallback<JhIpAddrBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_IP_KEY");
        formBody.add("ip", ip);
        BaseApi.handleObservable(tag, instance.getApiService().getIpAddress(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                // This reply is a JhComRet1Bean, so it is checked by resultcode rather than
                // error_code.
                dispatchComRet1(b, s, (JhComRet1Bean) o, callback);
            }
        });
    }

    public static void queryNewDetail(LifecycleOwner tag, String uniquekey, ApiCallback<JhNewDetailBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_NEWS_KEY");
        formBody.add("uniquekey", uniquekey);
        BaseApi.handleObservable(tag, instance.getApiService().getNewDetail(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryNewsList(LifecycleOwner tag, String type, int page, int pageSize,
                                     ApiCallback<JhNewsListBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_NEWS_KEY");
        formBody.add("type", type);
        // Paging values are sent as decimal text, e.g. page 2 with pageSize 20 gives "2" and "20".
        formBody.add("page", String.valueOf(page));
        formBody.add("page_size", String.valueOf(pageSize));
        // is_filter is always sent as "1"; callers cannot change it.
        formBody.add("is_filter", String.valueOf(1));
        BaseApi.handleObservable(tag, instance.getApiService().getNewsList(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryCalendar(LifecycleOwner tag, String date, ApiCallback<JhCalendarBean> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_CALENDAR_KEY");
        formBody.add("date", date);
        BaseApi.handleObservable(tag, instance.getApiService().getCalendar(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryWeatherCities(LifecycleOwner tag, ApiCallback<List<JhWeatherCity>> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_WEATHER_KEY");
        // Sends only the key and expects a list of cities as the result.
        BaseApi.handleObservable(tag, instance.getApiService().getWeatherCities(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    public static void queryWeatherLivingIndex(LifecycleOwner tag, String city,
                                               ApiCallback<JhWeatherLivingIndex> callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("key", "YOUR_JUHE_WEATHER_KEY");
        formBody.add("city", city);
        BaseApi.handleObservable(tag, instance.getApiService().getWeatherLivingIndex(formBody.build()), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean b, String s, Object o) {
                dispatchComRet(b, s, (JhComRetBean) o, callback);
            }
        });
    }

    // Success is signalled by error_code 0
    public static void dispatchComRet(boolean b, String s, JhComRetBean comRetBean, ApiCallback callback) {
        // With a non-null callback, each call makes exactly one invocation; with a null callback
        // the reply is dropped.
        if (callback != null) {
            if (!b) {
                // On transport failure the transport message s is passed on and the bean is not
                // read.
                callback.onResult(false, s, null);
            } else {
                if (comRetBean.getError_code() != 0) {
                    callback.onResult(false, comRetBean.getReason(), null);
                } else {
                    // The result object is passed on as it is. The raw ApiCallback type means no
                    // check is made that it matches the caller's declared type, e.g.
                    // List<JhGnyjBean> for queryGnyj.
                    callback.onResult(true, comRetBean.getReason(), comRetBean.getResult());
                }
            }
        }
    }

    // Success is signalled by resultcode 200
    public static void dispatchComRet1(boolean b, String s, JhComRet1Bean comRetBean, ApiCallback callback) {
        // Same three-way split as dispatchComRet, for replies that report status through
        // resultcode.
        if (callback != null) {
            if (!b) {
                callback.onResult(false, s, null);
            } else {
                // Only 200 counts as success, e.g. 200 delivers the result while 0 or 500 delivers
                // the reason with null data.
                if (comRetBean.getResultcode() != 200) {
                    callback.onResult(false, comRetBean.getReason(), null);
                } else {
                    callback.onResult(true, comRetBean.getReason(), comRetBean.getResult());
                }
            }
        }
    }
}
