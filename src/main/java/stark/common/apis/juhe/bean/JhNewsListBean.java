/*
 * One page of headlines; page and pageSize are strings, and each News carries the uniquekey that
 * JhNewDetailBean also holds.
 */
package stark.common.apis.juhe.bean;

import java.util.List;

/**
 * One page of news headlines of a type.
 */
public class JhNewsListBean {
    public String stat;
    public List<News> data;
    public String page;
    public String pageSize;

    public static class News {
        public String uniquekey;
        public String title;
        public String date;
        public String category;
        public String author_name;
        public String url;
        public String thumbnail_pic_s;
    }
}
