/*
 * Holds the server URLs and the negative error codes that models report through
 * LoadNetListener.onGetResponseFail.
 */
package com.android.petbnb.petbnbforseller.base;

public class ServerApi {

    public final static String base_url_default = "http://vendor-portal.example/api";

    /**
     * Mutable: App.loadZhiYingUrl replaces it with the looked-up host or resets it to
     * base_url_default on an empty answer. Models read it again for each request.
     */
    public static String base_url = "http://vendor-portal.example/api";

    public static String base_web_url = "http://vendor-portal.example/";

    /**
     * The codes are distinct negatives from -101 to -113.
     */
    public final static int ERROR_SERVER = -101;
    public final static int ERROR_EMPTY = -102;
    public final static int ERROR_NET = -103;
    public final static int VERCODE_ERROR = -104;//验证码错误
    public final static int BIND_ALREADY_HAS = -105;//已绑定
    public final static int VERCODE_TIMEOUT = -106;//验证码过期
    public final static int RESERVE_FULL = -107;//预约满额
    public final static int RESERVE_CANT = -108;//预约截止
    public final static int ERROR_FREQUENT = -109;//点击过快
    public final static int ERROR_OLDPSD = -110;//旧密码错误
    public final static int OVER_20000 = -111;
    public final static int ERROR_REFUND = -112;//该订单不允许退款
    public final static int ERROR_LOGIN = -113;//账号或密码错误

}
