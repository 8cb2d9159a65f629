/*
 * One entry of fuel prices; SerializedName binds JSON keys that start with a digit, which cannot
 * be Java field names, to h92, h95, h98 and h0.
 */
package stark.common.apis.juhe.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One province's fuel prices.
 */
public class JhGnyjBean {
    public String city;
    @SerializedName("92h")
    public String h92;
    @SerializedName("95h")
    public String h95;
    @SerializedName("98h")
    public String h98;
    @SerializedName("0h")
    public String h0;
}
