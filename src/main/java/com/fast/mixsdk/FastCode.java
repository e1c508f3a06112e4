package com.fast.mixsdk;

/**
 * <p>描述:状态码</p>
 */
public class FastCode {

    //init 101~109
    /**
     * 初始化成功
     */
    public final static int INIT_SUCCESS = 101;
    /**
     * 初始化失败
     */
    public final static int INIT_FAIL = 102;

    //login 111~119
    /**
     * 登录成功
     */
    public final static int LOGIN_SUCCESS = 111;
    /**
     * 登录失败
     */
    public final static int LOGIN_FAIL = 112;

    //pay 121~129
    /**
     * 支付成功
     */
    public final static int PAY_SUCCESS = 121;
    /**
     * 支付失败
     */
    public final static int PAY_FAIL = 122;

    //logout 161~169
    /**
     * 登出成功
     */
    public final static int LOGOUT_SUCCESS = 161;
    /**
     * 登出失败
     */
    public final static int LOGOUT_FAIL = 162;
    /**
     * 登出时间太长超时了
     */
    public final static int LOGOUT_TIME_OUT = 163;

    //switchLogin 171~179
    /**
     * 切换账号成功
     */
    public final static int SWITCH_LOGIN_SUCCESS = 171;
    /**
     * 切换账号失败
     */
    public final static int SWITCH_LOGIN_FAIL = 172;

    //extendFunc 151~159
    /**
     * 渠道扩展函数调用成功
     */
    public final static int EXTENDFUNC_SUC = 151;
    /**
     * 渠道扩展函数调用失败
     */
    public final static int EXTENDFUNC_FAIL = 152;

    /**
     * 设置语言失败
     */
    public final static int SYSTEM_LOCALE_ERROR = 30002;
    /**
     * 设置语言成功
     */
    public final static int SYSTEM_LOCALE_SUCCESS = 30001;
    /**
     * 调用引擎回调 成功
     */
    public final static int CALL_ASYNC_SUCCESS = 5101;
    /**
     * 调用引擎回调 失败
     */
    public final static int CALL_ASYNC_ERROR = 5102;

    /*1501-1599:getProductList*/
    /**
     * 调用接口成功
     */
    public final static int GET_PRODUCT_LIST_SUC = 1501;
    /**
     * 调用接口失败
     */
    public final static int GET_PRODUCT_LIST_FAIL = 1502;
    /**
     * 本地原因无法调用接口
     */
    public final static int GET_PRODUCT_LIST_LOCAL_FAIL = 1504;

    /*1600-1699:submitExtraData*/
    /**
     * 提交用户账号数据成功
     */
    public final static int SUBMIT_EXTRA_DADA_SUCCESS = 1601;
    /**
     * 提交用户账号数据失败
     */
    public final static int SUBMIT_EXTRA_DADA_FAIL = 1602;

}
