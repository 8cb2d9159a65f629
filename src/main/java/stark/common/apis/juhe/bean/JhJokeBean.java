/*
 * One joke with its hash id, and its time both as unixtime and as text.
 */
package stark.common.apis.juhe.bean;

/**
 * One joke.
 */
public class JhJokeBean {
    public String content;
    public String hashId;
    public long unixtime;
    public String updatetime;
}
