/*
 * A city's weather: realtime holds the current readings and future one entry per coming day, with
 * every reading kept as a string.
 */
package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * A city's weather now and for the next days.
 */
public class JhWeather {
    public String city;
    public Realtime realtime;
    public List<Future> future;

    public static class Realtime {
        public String temperature;
        public String humidity;
        public String info;
        public String direct;
        public String power;
        public String aqi;
    }

    public static class Future {
        public String date;
        public String temperature;
        public String weather;
        public String direct;
    }
}
