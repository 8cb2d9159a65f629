/*
 * Drives each JuheApi query against StandInServer and checks what reaches its ApiCallback: success
 * with data for every query, the service's reason and no data on an error answer, and a non-null
 * message with no data when nothing listens at the API host. Each call hands a fresh Result to the
 * query, which starts the request, and then runs the main looper through Wait.until until the
 * callback fires. Ret1ObserverCallback and JokeListObserver are also fed hand-built Gson answers
 * with no network, to pin how they read result codes and result data.
 */
package app.juhe.api;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

import app.callback.ApiCallback;
import flc.ast.Wait;
import stark.common.apis.juhe.bean.JhComRet1Bean;
import stark.common.apis.juhe.bean.JhComRetBean;
import stark.common.apis.juhe.bean.JhConstTodayBean;
import stark.common.apis.juhe.bean.JhDreamCategoryBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJokeBean;
import stark.common.apis.juhe.bean.JhWeather;
import stark.common.apis.juhe.bean.JhZodiacInfoBean;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * JuheApi's queries against the stand-in server's Juhe paths.
 */
@RunWith(RobolectricTestRunner.class)
public class JuheApiTest {

    /**
     * Passed to every query as its owner; setUp builds a new one before each test.
     */
    private FragmentActivity owner;

    /** What a callback received. */
    static class Result<T> implements ApiCallback<T> {
        boolean done, success;
        String msg;
        T data;

        @Override
        public void onResult(boolean success, String msg, T data) {
            this.success = success;
            this.msg = msg;
            this.data = data;
            // Set after the three values, so a poll that sees done also sees them; a Result fed
            // twice, as in the joke test, holds only the latest answer.
            done = true;
        }

        /**
         * Wait.until advances the paused main looper 20 ms per round and throws an AssertionError
         * after 15 s, so a callback that never fires fails the test instead of hanging it.
         */
        Result<T> await() throws InterruptedException {
            Wait.until(() -> done);
            return this;
        }
    }

    /**
     * The query must pass this same Result as its callback, or await times out.
     */
    private static <T> Result<T> call(Consumer<Result<T>> query) throws InterruptedException {
        Result<T> result = new Result<>();
        query.accept(result);
        return result.await();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        owner = Robolectric.buildActivity(FragmentActivity.class).create().get();
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void everyQueryGetsItsResult() throws Exception {
        // Raw Consumer<Result> lets one list hold queries whose beans differ; the suppressions
        // cover that, and query::accept adapts each back to the generic call.
        List<Consumer<Result>> queries = List.of(
                r -> JuheApi.queryZodiacInfo(owner, "鼠", r),
                r -> JuheApi.queryZodiacPair(owner, "鼠", "牛", r),
                r -> JuheApi.queryGnyj(owner, r),
                r -> JuheApi.queryJtwzdm(owner, "1001", r),
                r -> JuheApi.queryFootballGames(owner, "英超", r),
                r -> JuheApi.queryFootballRank(owner, "英超", r),
                r -> JuheApi.queryBestStature(owner, 170f, r),
                r -> JuheApi.queryBirthEight(owner, 2000, 1, 1, 12, r),
                r -> JuheApi.queryBirthFlower(owner, 1, 1, r),
                r -> JuheApi.queryBirthdayBook(owner, "1月1日", r),
                r -> JuheApi.queryCalendarTimeInfo(owner, "2026-12-12", r),
                r -> JuheApi.queryCalendar(owner, "2026-12-12", r),
                r -> JuheApi.queryWeatherCities(owner, r),
                r -> JuheApi.queryWeatherLivingIndex(owner, "北京", r),
                r -> JuheApi.queryConstInfo(owner, "白羊座", r),
                r -> JuheApi.queryConstPair(owner, "白羊座", "金牛座", r),
                r -> JuheApi.queryConstTomorrow(owner, "白羊座", r),
                r -> JuheApi.queryConstWeek(owner, "白羊座", r),
                r -> JuheApi.queryConstMonth(owner, "白羊座", r),
                r -> JuheApi.queryConstYear(owner, "白羊座", r),
                r -> JuheApi.queryDreamDetail(owner, "蛇", "", true, r),
                r -> JuheApi.queryNewDetail(owner, "top1", r),
                r -> JuheApi.queryNewsList(owner, "top", 2, 5, r));
        for (Consumer<Result> query : queries) {
            Result<?> result = call(query::accept);
            // msg is the assertion message, so a failing query reports the service's reason.
            assertTrue(result.msg, result.success);
            assertNotNull(result.data);
        }
        // Weather is checked outside the loop because its fields are read: the requested city
        // comes back with five forecast days.
        Result<JhWeather> weather = call(r -> JuheApi.queryWeather(owner, "杭州", r));
        assertEquals("杭州", weather.data.city);
        assertEquals(5, weather.data.future.size());
    }

    @Test
    public void serviceErrorAndTransportFailureReportNoData() throws Exception {
        // An empty keyword is refused by the service itself: failure, the service's reason text as
        // msg, and no data.
        Result<JhZodiacInfoBean> missingField = call(r -> JuheApi.queryZodiacInfo(owner, "", r));
        assertFalse(missingField.success);
        assertEquals("缺少参数keyword", missingField.msg);
        assertNull(missingField.data);

        // Wait.deadHost returns a loopback port whose socket is already closed, so the request
        // fails in transport; no exact text is pinned, only that a message is given.
        System.setProperty("stk.api.host", Wait.deadHost());
        Result<JhWeather> transport = call(r -> JuheApi.queryWeather(owner, "杭州", r));
        assertFalse(transport.success);
        assertNotNull(transport.msg);
        assertNull(transport.data);
    }

    @Test
    public void constByTypeParsesTheRequestedBeanAndFailsOnErrorCode() throws Exception {
        Result<JhConstTodayBean> today = call(r -> JuheApi.queryConstToday(owner, "白羊座", r));
        assertTrue(today.success);
        assertEquals("白羊座", today.data.name);
        assertNotNull(today.data.summary);
        // An unknown type, here decade, draws an error answer; queryConstByType reports its reason
        // and no bean even though a bean class was given.
        Result<JhConstTodayBean> badType = call(r -> JuheApi.queryConstByType(owner, "白羊座", "decade", JhConstTodayBean.class, r));
        assertFalse(badType.success);
        assertEquals("查询不到结果", badType.msg);
        assertNull(badType.data);
    }

    @Test
    public void convertCharsHandsOnOutstr() throws Exception {
        // Type 0 turns the simplified input into traditional and type 1 turns it back; the
        // callback data is the converted string itself.
        assertEquals("學說話", call((Result<String> r) -> JuheApi.convertChars(owner, 0, "学说话", r)).data);
        assertEquals("学说话", call((Result<String> r) -> JuheApi.convertChars(owner, 1, "學說話", r)).data);
    }

    @Test
    public void ipAddressSucceedsOnlyOnResultcode200() throws Exception {
        Result<JhIpAddrBean> local = call(r -> JuheApi.queryIpAddress(owner, "127.0.0.1", r));
        assertTrue(local.success);
        assertEquals("本机", local.data.City);
        // A malformed address fails with no data.
        Result<JhIpAddrBean> bad = call(r -> JuheApi.queryIpAddress(owner, "not-an-ip", r));
        assertFalse(bad.success);
        assertNull(bad.data);

        Result<Object> ret1 = new Result<>();
        // An answer with resultcode 101 reaches Ret1ObserverCallback as a transport success, yet
        // it reports failure with the answer's reason as msg, so the result code, not the success
        // flag, decides.
        JhComRet1Bean<?> answer = new Gson().fromJson("{\"resultcode\":\"101\",\"reason\":\"错误的请求KEY\",\"error_code\":10001}", JhComRet1Bean.class);
        new Ret1ObserverCallback(ret1).onResult(true, "success", answer);
        assertFalse(ret1.success);
        assertEquals("错误的请求KEY", ret1.msg);
    }

    @Test
    public void dreamCategorySendsFidOnlyWhenGiven() throws Exception {
        // The first category's fid shows which level was answered: 0 for the empty argument, 5
        // when 5 is given.
        Result<List<JhDreamCategoryBean>> top = call(r -> JuheApi.queryDreamCategory(owner, "", r));
        assertEquals("0", top.data.get(0).fid);
        Result<List<JhDreamCategoryBean>> child = call(r -> JuheApi.queryDreamCategory(owner, "5", r));
        assertEquals("5", child.data.get(0).fid);
    }

    @Test
    public void jokeListObserverBuildsTheListFromResultData() {
        // Declaring the result as Object makes Gson parse it into a generic map, so
        // JokeListObserver must build the JhJokeBean items from result.data itself, with unixtime
        // arriving as the long 1700000000.
        JhComRetBean<?> answer = new Gson().fromJson("{\"error_code\":0,\"reason\":\"Success\",\"result\":{\"data\":"
                + "[{\"content\":\"笑话一\",\"hashId\":\"a1\",\"unixtime\":1700000000}]}}", new TypeToken<JhComRetBean<Object>>() {
        }.getType());
        Result<List<JhJokeBean>> jokes = new Result<>();
        new JokeListObserver(jokes).onResult(true, "success", answer);
        assertTrue(jokes.success);
        assertEquals("笑话一", jokes.data.get(0).content);
        assertEquals(1700000000L, jokes.data.get(0).unixtime);

        // A nonzero error_code with no result becomes failure with the reason as msg, overwriting
        // the earlier success in the reused Result.
        JhComRetBean<?> failed = new Gson().fromJson("{\"error_code\":10012,\"reason\":\"超过次数限制\"}", JhComRetBean.class);
        new JokeListObserver(jokes).onResult(true, "success", failed);
        assertFalse(jokes.success);
        assertEquals("超过次数限制", jokes.msg);
    }
}
