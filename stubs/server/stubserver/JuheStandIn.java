/*
 * Stand-in for the Juhe data services (not reachable here), part of StandInServer: each path that
 * JuheService calls checks the key and its required fields and answers with a result built from
 * the request. A missing key gives error_code 10001, a missing field 20001, no result 20002 and a
 * field it cannot read (a date such as 2025/3/9, a number) 20003.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class JuheStandIn {

    private static final int COM = 0, RET1 = 1, TOP = 2;
    private static final String[] STEMS = "甲乙丙丁戊己庚辛壬癸".split("");
    private static final String[] BRANCHES = "子丑寅卯辰巳午未申酉戌亥".split("");
    private static final String[] ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪".split("");
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] SIGN_START = {1222, 120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123};
    /** Simplified and traditional forms of the characters the conversion knows. */
    private static final String SIMPLE = "国学爱东车马门语书说话时会个们来过还开发见长电";
    private static final String TRADITIONAL = "國學愛東車馬門語書說話時會個們來過還開發見長電";

    /** The address ranges the IP lookup knows: first, last, country, province, city and ISP. */
    private static final String[][] IP_RANGES = {
            {"1.0.1.0", "1.0.3.255", "中国", "福建", "福州", "电信"},
            {"8.8.8.0", "8.8.8.255", "美国", "加利福尼亚", "山景城", "谷歌"},
            {"114.114.112.0", "114.114.119.255", "中国", "江苏", "南京", "电信"},
            {"127.0.0.0", "127.255.255.255", "中国", "本机", "本机", "本机"},
            {"202.96.128.0", "202.96.191.255", "中国", "广东", "广州", "电信"}};

    private static class Api {
        final int style;
        final String[] required;
        final Function<Map<String, String>, Object> result;

        Api(int style, String required, Function<Map<String, String>, Object> result) {
            this.style = style;
            this.required = required.isEmpty() ? new String[0] : required.split(",");
            this.result = result;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();

    private static void api(String path, int style, String required, Function<Map<String, String>, Object> result) {
        APIS.put(path, new Api(style, required, result));
    }

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** A number from 0 to n - 1 that depends only on text. */
    private static int pick(String text, int n) {
        return Math.floorMod(text.hashCode(), n);
    }

    private static String ganzhi(int year) {
        return STEMS[Math.floorMod(year - 4, 10)] + BRANCHES[Math.floorMod(year - 4, 12)];
    }

    private static String sign(int month, int day) {
        int md = month * 100 + day;
        for (int i = SIGN_START.length - 1; i > 0; i--) {
            if (md >= SIGN_START[i]) return md >= 1222 ? SIGNS[0] : SIGNS[i];
        }
        return SIGNS[0];
    }

    private static String convert(String text, String from, String to) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            int i = from.indexOf(c);
            out.append(i >= 0 ? to.charAt(i) : c);
        }
        return out.toString();
    }

    private static long ipNumber(String ip) {
        long n = 0;
        for (String part : ip.split("\\.")) n = n * 256 + Integer.parseInt(part);
        return n;
    }

    /** The range of IP_RANGES that holds ip, or null (not found) for any other address. */
    private static Object ipAddress(String ip) {
        if (!ip.matches("(\\d{1,3}\\.){3}\\d{1,3}")) return null;
        long n = ipNumber(ip);
        for (String[] range : IP_RANGES) {
            if (n >= ipNumber(range[0]) && n <= ipNumber(range[1])) {
                return m("Country", range[2], "Province", range[3], "City", range[4], "Isp", range[5]);
            }
        }
        return null;
    }

    private static Object pair(Map<String, String> p) {
        int score = 60 + pick(p.get("men") + p.get("women"), 40);
        return m("men", p.get("men"), "women", p.get("women"), "zhishu", String.valueOf(score),
                "jieguo", score >= 80 ? "非常般配" : "需要磨合");
    }

    private static Object fortune(Map<String, String> p) {
        String name = p.get("consName"), type = p.get("type");
        Map<String, Object> map = m("name", name, "love", name + "的爱情运不错", "money", name + "的财运平稳",
                "health", name + "的健康良好", "work", name + "的工作顺利");
        LocalDate today = LocalDate.now();
        switch (type) {
            case "today":
            case "tomorrow":
                LocalDate day = type.equals("today") ? today : today.plusDays(1);
                map.putAll(m("datetime", day.toString(), "all", String.valueOf(60 + pick(name + day, 40)),
                        "color", "蓝色", "number", String.valueOf(1 + pick(name + day, 9)), "QFriend", SIGNS[pick(name, 12)],
                        "summary", name + day + "的运势"));
                return map;
            case "week":
                return m("date", today.toString(), "weekth", today.getDayOfYear() / 7 + 1, "name", name, "work", map.get("work"));
            case "month":
                return m("date", today.toString(), "month", today.getMonthValue(), "name", name, "all", map.get("money"));
            case "year":
                return m("date", String.valueOf(today.getYear()), "year", today.getYear(), "name", name,
                        "career", List.of(name + "的事业"), "love", List.of(name + "的爱情"));
            default:
                return null;
        }
    }

    static {
        api("/sxpd/query", COM, "keyword", p -> m("name", p.get("keyword"), "info", p.get("keyword") + "：十二生肖之一"));
        api("/sxpd/pair", COM, "men,women", JuheStandIn::pair);
        api("/xzpd/query", COM, "men,women", JuheStandIn::pair);
        api("/gnyj/query", COM, "", p -> List.of(m("city", "北京", "92h", "7.63", "95h", "8.12", "98h", "9.62", "0h", "7.28")));
        api("/jtwzdm/query", COM, "code", p -> m("code", p.get("code"), "fen", String.valueOf(pick(p.get("code"), 4) * 3),
                "money", String.valueOf(50 * (1 + pick(p.get("code"), 4))), "act", "违章行为 " + p.get("code")));
        api("/fapig/football/query", COM, "type", p -> m("title", p.get("type") + "联赛", "duration", "2026-2027",
                "matchs", List.of(m("date", LocalDate.now().toString(), "week", "周六", "list", List.of(m("time_start", "20:00",
                        "status_text", "未开赛", "team1", p.get("type") + "一队", "team2", p.get("type") + "二队", "team1_score", "-", "team2_score", "-"))))));
        api("/fapig/football/rank", COM, "type", p -> m("title", p.get("type") + "联赛积分榜", "duration", "2026-2027",
                "ranking", List.of(m("rank_id", 1, "team", p.get("type") + "一队", "wins", 3, "draw", 1, "losses", 0, "scores", 10))));
        // Only the characters listed in SIMPLE and TRADITIONAL are swapped, and every other
        // character passes through unchanged, where the real service converts any text. Type "1"
        // maps traditional to simplified, and any other type maps the other way.
        api("/charconvert/change.from", TOP, "type,text", p -> m("outstr", p.get("type").equals("1")
                ? convert(p.get("text"), TRADITIONAL, SIMPLE) : convert(p.get("text"), SIMPLE, TRADITIONAL)));
        api("/fapig/standard_stature/query", COM, "height", p -> {
            double height = Double.parseDouble(p.get("height"));
            return m("height", p.get("height"), "male_weight", String.format("%.1f", (height - 80) * 0.7),
                    "female_weight", String.format("%.1f", (height - 70) * 0.6));
        });
        api("/birthEight/query", COM, "year,month,day,hour", p -> m("bazi", ganzhi(Integer.parseInt(p.get("year"))) + "年 "
                + p.get("month") + "月 " + p.get("day") + "日 " + BRANCHES[(Integer.parseInt(p.get("hour")) + 1) / 2 % 12] + "时",
                "wuxing", "木火土金水".charAt(Math.floorMod(Integer.parseInt(p.get("year")) - 4, 10) / 2) + ""));
        api("/fapig/birthday_flower/query", COM, "keyword", p -> m("day", p.get("keyword"),
                "flower", new String[]{"玫瑰", "百合", "雏菊", "郁金香"}[pick(p.get("keyword"), 4)], "language", "爱与希望"));
        api("/fapig/birthday_book/query", COM, "keyword", p -> m("day", p.get("keyword"), "title", p.get("keyword") + "生日书",
                "content", p.get("keyword") + "出生的人热情真诚"));
        api("/laohuangli/h", COM, "date", p -> {
            List<Object> hours = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                hours.add(m("yangli", p.get("date"), "hours", String.format("%02d:00-%02d:59", (23 + 2 * i) % 24, (2 * i) % 24),
                        "des", BRANCHES[i] + "时", "yi", "祭祀 出行", "ji", "动土"));
            }
            return hours;
        });
        api("/calendar/day", COM, "date", p -> {
            LocalDate date = LocalDate.parse(p.get("date").replaceAll("\\b(\\d)\\b", "0$1"));
            return m("data", m("date", p.get("date"), "weekday", "星期" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1),
                    "animalsYear", ANIMALS[Math.floorMod(date.getYear() - 4, 12)], "lunarYear", ganzhi(date.getYear()) + "年",
                    "suit", "出行.会友", "avoid", "动土"));
        });
        // Temperatures are derived from the hash of the city name plus the day index, so a city
        // always gets the same made-up forecast rather than real weather. For example, the high
        // for day i is 20 plus pick(city + i, 10), so it is always between 20 and 29.
        api("/simpleWeather/query", COM, "city", p -> {
            List<Object> future = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                future.add(m("date", LocalDate.now().plusDays(i).toString(), "temperature", (10 + pick(p.get("city") + i, 10)) + "/" + (20 + pick(p.get("city") + i, 10)) + "℃",
                        "weather", "晴", "direct", "东风"));
            }
            return m("city", p.get("city"), "realtime", m("temperature", String.valueOf(10 + pick(p.get("city"), 20)),
                    "humidity", "50", "info", "晴", "direct", "东风", "power", "2级", "aqi", "40"), "future", future);
        });
        api("/simpleWeather/cityList", COM, "", p -> List.of(m("id", "1", "province", "北京", "city", "北京", "district", "北京"),
                m("id", "2", "province", "上海", "city", "上海", "district", "上海")));
        api("/simpleWeather/life", COM, "city", p -> m("city", p.get("city"), "life", m(
                "chuanyi", m("v", "舒适", "des", p.get("city") + "今天适合穿薄外套"), "yundong", m("v", "适宜", "des", "适合户外运动"))));
        api("/fapig/constellation/query", COM, "keyword", p -> {
            for (int i = 0; i < SIGNS.length; i++) {
                if (SIGNS[i].equals(p.get("keyword"))) {
                    int start = SIGN_START[i], end = SIGN_START[(i + 1) % 12] - 1;
                    return m("name", SIGNS[i], "range", start / 100 + "." + start % 100 + "-" + end / 100 + "." + end % 100,
                            "info", SIGNS[i] + "的人" + (i % 2 == 0 ? "稳重" : "活泼"));
                }
            }
            return null;
        });
        api("/constellation/getAll", TOP, "consName,type", JuheStandIn::fortune);
        api("/dream/category", COM, "", p -> {
            String fid = p.getOrDefault("fid", "0");
            return List.of(m("id", fid + "1", "name", "人物类", "fid", fid), m("id", fid + "2", "name", "动物类", "fid", fid));
        });
        api("/dream/query", COM, "q", p -> List.of(m("id", "1", "title", "梦见" + p.get("q"), "des", "梦见" + p.get("q") + "，预示好运",
                "list", "1".equals(p.get("full")) ? List.of("梦见" + p.get("q") + "，预示好运将至") : null)));
        // Only addresses inside the five IP_RANGES are found, and any other valid address gives
        // error_code 20002, where the real lookup covers addresses in general.
        api("/ip/ipNew", RET1, "ip", p -> ipAddress(p.get("ip")));
        // Any page number yields a full page of made-up items, numbered across pages. Page 2 with
        // page_size 30 gives keys top31 to top60, so paging never runs out as a real news feed
        // would.
        api("/toutiao/index", COM, "", p -> {
            int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("page_size", "30"));
            List<Object> data = new ArrayList<>();
            for (int i = 1; i <= size; i++) {
                int n = (page - 1) * size + i;
                data.add(m("uniquekey", p.getOrDefault("type", "top") + n, "title", p.getOrDefault("type", "top") + " 新闻 " + n,
                        "date", LocalDate.now().toString(), "category", p.getOrDefault("type", "top"), "author_name", "记者", "url", "https://news.example/" + n));
            }
            return m("stat", "1", "data", data, "page", String.valueOf(page), "pageSize", String.valueOf(size));
        });
        api("/toutiao/content", COM, "uniquekey", p -> m("uniquekey", p.get("uniquekey"),
                "detail", m("uniquekey", p.get("uniquekey"), "title", "新闻 " + p.get("uniquekey")), "content", "<p>新闻 " + p.get("uniquekey") + "</p>"));
    }

    /**
     * Any non-empty key is accepted, where the real service checks the key against an account.
     */
    static void handle(HttpExchange ex) throws IOException {
        Api api = APIS.get(ex.getRequestURI().getPath());
        if (api == null) {
            StandInServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> params = StandInServer.params(ex);
        int code = 0;
        String reason = "查询成功";
        Object result = null;
        if (params.getOrDefault("key", "").isEmpty()) {
            code = 10001;
            reason = "错误的请求KEY";
        } else {
            for (String field : api.required) {
                if (params.getOrDefault(field, "").isEmpty()) {
                    code = 20001;
                    reason = "缺少参数" + field;
                }
            }
            try {
                if (code == 0 && (result = api.result.apply(params)) == null) {
                    code = 20002;
                    reason = "查询不到结果";
                }
            } catch (RuntimeException e) {
                code = 20003;
                reason = "参数格式错误";
            }
        }
        Map<String, Object> answer = m("reason", reason, "error_code", code);
        if (api.style == RET1) answer.put("resultcode", code == 0 ? "200" : "101");
        if (api.style == TOP && result != null) {
            answer.putAll(m("resultcode", "200"));
            answer.putAll((Map<String, Object>) result);
        } else {
            answer.put("result", result);
        }
        StandInServer.sendJson(ex, answer);
    }
}
