/*
 * Declares the Retrofit endpoints for the Juhe data services. Each method returns an RxJava
 * Observable, and the request is sent only when that Observable is subscribed. Most methods post a
 * body the caller builds to a path relative to the Retrofit base URL. Most answers are parsed into
 * JhComRetBean wrapping one bean or a list of them. The exceptions are marked below: absolute
 * URLs, a bare bean, JhComRet1Bean and a raw String.
 */
package app.juhe.api;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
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
import stark.common.apis.juhe.bean.JhConstPairBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhDreamDetailBean;
import stark.common.apis.juhe.bean.JhFootballGamesBean;
import stark.common.apis.juhe.bean.JhFootballGamesRankBean;
import stark.common.apis.juhe.bean.JhGnyjBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJtwzdmQueryBean;
import stark.common.apis.juhe.bean.JhNewDetailBean;
import stark.common.apis.juhe.bean.JhNewsListBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhWeatherCity;
import stark.common.apis.juhe.bean.JhWeatherLivingIndex;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stark.common.apis.juhe.bean.JhZodiacPairBean;

/**
 * The Juhe data services JuheApi calls; each posts a form (key plus the query's fields).
 */
public interface JuheService {

    /**
     * A relative path like this one is resolved against the base URL the Retrofit instance was
     * built with. The body is sent as given, so the caller must put the key in it.
     */
    @POST("sxpd/query")
    Observable<JhComRetBean<JhZodiacInfoBean>> getZodiacInfo(@Body RequestBody body);

    @POST("sxpd/pair")
    Observable<JhComRetBean<JhZodiacPairBean>> getZodiacPair(@Body RequestBody body);

    /**
     * The data here is a list of JhGnyjBean inside the common wrapper, not a single bean.
     */
    @POST("gnyj/query")
    Observable<JhComRetBean<List<JhGnyjBean>>> getGnyj(@Body RequestBody body);

    @POST("jtwzdm/query")
    Observable<JhComRetBean<JhJtwzdmQueryBean>> getJtwzdm(@Body RequestBody body);

    @POST("fapig/football/query")
    Observable<JhComRetBean<JhFootballGamesBean>> getFootballGames(@Body RequestBody body);

    @POST("fapig/football/rank")
    Observable<JhComRetBean<JhFootballGamesRankBean>> getFootballRank(@Body RequestBody body);

    /**
     * Retrofit uses an absolute URL in place of the base URL, so this call goes to a different
     * host. The answer is parsed straight into JhCharConvertBean, with no JhComRetBean around it.
     */
    @POST("http://japi.juhe.cn/charconvert/change.from")
    Observable<JhCharConvertBean> convertChars(@Body RequestBody body);

    @POST("fapig/standard_stature/query")
    Observable<JhComRetBean<JhBestStatureBean>> getBestStature(@Body RequestBody body);

    @POST("birthEight/query")
    Observable<JhComRetBean<JhBirthEightBean>> getBirthEight(@Body RequestBody body);

    @POST("fapig/birthday_flower/query")
    Observable<JhComRetBean<JhBirthFlowerBean>> getBirthFlower(@Body RequestBody body);

    @POST("fapig/birthday_book/query")
    Observable<JhComRetBean<JhBirthdayBook>> getBirthdayBook(@Body RequestBody body);

    /**
     * Absolute URL on another host; the data is a list of JhCalendarTimeInfoBean.
     */
    @POST("http://v.juhe.cn/laohuangli/h")
    Observable<JhComRetBean<List<JhCalendarTimeInfoBean>>> getCalendarTimeInfo(@Body RequestBody body);

    /**
     * Absolute URL on the same host as the previous method, so the base URL is ignored here too.
     */
    @POST("http://v.juhe.cn/calendar/day")
    Observable<JhComRetBean<JhCalendarBean>> getCalendar(@Body RequestBody body);

    @POST("simpleWeather/query")
    Observable<JhComRetBean<JhWeather>> getWeather(@Body RequestBody body);

    /**
     * Returns the whole city list as a List of JhWeatherCity inside the common wrapper.
     */
    @POST("simpleWeather/cityList")
    Observable<JhComRetBean<List<JhWeatherCity>>> getWeatherCities(@Body RequestBody body);

    @POST("simpleWeather/life")
    Observable<JhComRetBean<JhWeatherLivingIndex>> getWeatherLivingIndex(@Body RequestBody body);

    @POST("fapig/constellation/query")
    Observable<JhComRetBean<JhConstInfoBean>> getConstInfo(@Body RequestBody body);

    @POST("xzpd/query")
    Observable<JhComRetBean<JhConstPairBean>> getConstPair(@Body RequestBody body);

    /**
     * A star sign's fortune; type is today, tomorrow, week, month or year. The raw JSON comes
     * back, each type having its own bean.
     */
    @GET("http://web.juhe.cn/constellation/getAll")
    Observable<String> getConstByType(@Query("key") String key, @Query("consName") String consName, @Query("type") String type);

    /**
     * This method and the three after getIpAddress use absolute URLs, so the base URL does not
     * apply to them.
     */
    @POST("http://v.juhe.cn/dream/category")
    Observable<JhComRetBean<List<JhDreamCategoryBean>>> getDreamCategory(@Body RequestBody body);

    @POST("http://v.juhe.cn/dream/query")
    Observable<JhComRetBean<List<JhDreamDetailBean>>> getDreamDetail(@Body RequestBody body);

    /**
     * Parsed into JhComRet1Bean rather than JhComRetBean, so the caller reads its fields from that
     * type.
     */
    @POST("ip/ipNew")
    Observable<JhComRet1Bean<JhIpAddrBean>> getIpAddress(@Body RequestBody body);

    /**
     * Absolute URL; the news list comes as one JhNewsListBean rather than a List.
     */
    @POST("http://v.juhe.cn/toutiao/index")
    Observable<JhComRetBean<JhNewsListBean>> getNewsList(@Body RequestBody body);

    @POST("http://v.juhe.cn/toutiao/content")
    Observable<JhComRetBean<JhNewDetailBean>> getNewDetail(@Body RequestBody body);
}
