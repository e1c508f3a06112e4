/*
 * Bridges a game's FastMixSDK calls to YLAPI and reports YLAPI outcomes back through
 * FastMixSDK.onResult as FastCode values with JSON payloads. initSDK stores the activity and
 * registers one callback object whose methods translate YLAPI result codes; login, logout,
 * switchAccount, cancelAccount, report and onlineService then reuse that stored activity, so
 * initSDK has to run before them. report turns a FastGameData type into a numeric data type, and
 * reportData copies the role fields into a YLUserExtraData. pay reads the callback address from
 * the params' extension and submits a YLPayParams.
 */
package com.zx.sdk.miaoyue;

import android.app.Activity;
import android.text.TextUtils;

import com.fast.mixsdk.FastCode;
import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.FastUtils;
import com.google.gson.Gson;
import com.fenmevel.core.YLAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLToken;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.ToastUtils;
import com.zx.sdk.miaoyue.bean.LoginBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sdk 接入
 */
public class MiaoYueSDK implements MiaoYueInfo{

    /**
     * Set by initSDK and null until then; later YLAPI and YLManager calls use it, except pay,
     * which passes FastMixSDK's context.
     */
    private Activity activity;

    private MiaoYueSDK() {
    }
    /**
     * Holder class: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization runs only once, so every caller gets the same object.
     */
    private static class SingletonInstance {
        private static final MiaoYueSDK INSTANCE = new MiaoYueSDK();
    }
    public static MiaoYueSDK getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Re-read on each call, so the LOG_ENABLE setting applies without re-init; only the value 1
     * turns logging on.
     */
    private boolean isDebug() {
        return FastMixSDK.getInstance().getSDKParams().getInt("LOG_ENABLE") == 1;
    }
    /**
     * 初始化 sdk
     * @param activity
     */
    public void initSDK(Activity activity) {
        this.activity = activity;
        // One map shared by all the callbacks below and kept between calls; each branch that uses
        // it overwrites code, msg and fastCode before turning it into JSON.
        final HashMap<String, Object> hashMap = new HashMap<>();
        YLAPI.getInstance().initSDK(activity, new YLAPI.SDKCallBack() {
            @Override
            public void onInitResult(int code) {
                // Only code 0 counts as success; any other value keeps its raw number, e.g. code 3
                // gives code 3, msg 初始化失败 and INIT_FAIL.
                hashMap.put("code",code);
                if (code == 0) {
                    hashMap.put("msg", "初始化成功");
                    hashMap.put("fastCode", FastCode.INIT_SUCCESS);
                    FastMixSDK.getInstance().onResult(FastCode.INIT_SUCCESS, FastUtils.createJsonDataFormHashMap(hashMap));
                } else {
                    hashMap.put("msg", "初始化失败");
                    hashMap.put("fastCode", FastCode.INIT_FAIL);
                    FastMixSDK.getInstance().onResult(FastCode.INIT_FAIL, FastUtils.createJsonDataFormHashMap(hashMap));
                }
                if (isDebug()) {
                    LogUtil.i(TAG, notice + "初始化 onInitResult = " + FastUtils.createJsonDataFormHashMap(hashMap));
                }
            }

            @Override
            public void onLoginResult(YLToken token) {
                // Only token code 0 is a success; the bean copies uid, code, username, sign and
                // msg from the token before Gson serializes it.
                if(token.getCode() == 0){
                    LoginBean loginBean = new LoginBean();
                    loginBean.setUid(token.getUserID());
                    loginBean.setCode(token.getCode());
                    loginBean.setUsername(token.getUsername());
                    loginBean.setSign(token.getSign());
                    loginBean.setMsg(token.getMsg());
                    Gson gson =new Gson();
                    String json = gson.toJson(loginBean);
                    // Success sends the serialized LoginBean as LOGIN_SUCCESS; failure sends LOGIN_FAIL with the
                    // token's string form in msg.
                    FastMixSDK.getInstance().onResult(FastCode.LOGIN_SUCCESS,json);
                }else {
                    hashMap.put("code",token.getCode());
                    hashMap.put("msg", "登录失败：" +token);
                    hashMap.put("fastCode", FastCode.LOGIN_FAIL);
                    FastMixSDK.getInstance().onResult(FastCode.LOGIN_FAIL, FastUtils.createJsonDataFormHashMap(hashMap));
                }
                if (isDebug()) {
                    LogUtil.i(TAG, notice + "登录 message = " + FastUtils.createJsonDataFormHashMap(hashMap));
                }
            }

            @Override
            public void onLogoutResult(int code) {
                // Both 0 and 10 are treated as success and the code is normalized, so code 10 is
                // sent as code 0 with SWITCH_LOGIN_SUCCESS; any other code is sent unchanged with
                // SWITCH_LOGIN_FAIL.
                if (code == 0 || code == 10) {
                    hashMap.put("code", 0);
                    hashMap.put("msg", "登出成功");
                    hashMap.put("fastCode", FastCode.SWITCH_LOGIN_SUCCESS);
                    FastMixSDK.getInstance().onResult(FastCode.SWITCH_LOGIN_SUCCESS, FastUtils.createJsonDataFormHashMap(hashMap));
                } else {
                    hashMap.put("code", code);
                    hashMap.put("msg", "登出失败");
                    hashMap.put("fastCode", FastCode.SWITCH_LOGIN_FAIL);
                    FastMixSDK.getInstance().onResult(FastCode.SWITCH_LOGIN_FAIL, FastUtils.createJsonDataFormHashMap(hashMap));
                }
                if (isDebug()) {
                    LogUtil.i(TAG, notice + "登出 message = " + FastUtils.createJsonDataFormHashMap(hashMap));
                }
            }

            @Override
            public void onExit() {
                LogUtil.i(TAG,notice+"onExit");
                // Ends the process with status 0 right after logging, without sending any result
                // to FastMixSDK.
                System.exit(0);
            }

            @Override
            public void onPayResult(int code) {
                /**
                 *  支付成功：-153，
                 **/
                hashMap.put("code",code);
                // Only -153, -150 and -152 reach FastMixSDK; a cancel (-152) is reported as
                // PAY_FAIL, and any other code is only logged.
                if (code== -153) {
                    // Example: code -153 produces code -153, msg 支付成功 and fastCode PAY_SUCCESS in
                    // the JSON.
                    hashMap.put("msg","支付成功");
                    hashMap.put("fastCode",FastCode.PAY_SUCCESS); // 支付成功
                    FastMixSDK.getInstance().onResult(FastCode.PAY_SUCCESS, FastUtils.createJsonDataFormHashMap(hashMap));
                } else if (code== -150) {
                    hashMap.put("msg","支付失败");
                    hashMap.put("fastCode",FastCode.PAY_FAIL); // 支付失败
                    FastMixSDK.getInstance().onResult(FastCode.PAY_FAIL, FastUtils.createJsonDataFormHashMap(hashMap));
                }else if (code== -152) {
                    hashMap.put("msg","支付取消");
                    hashMap.put("fastCode",FastCode.PAY_FAIL); // 取消也按支付失败通知
                    FastMixSDK.getInstance().onResult(FastCode.PAY_FAIL, FastUtils.createJsonDataFormHashMap(hashMap));
                }
                if (isDebug()) {
                    LogUtil.i(TAG, notice + "支付 message = " + FastUtils.createJsonDataFormHashMap(hashMap));
                }
            }
        });
        // Called right after the callback is registered, not from onInitResult, so it runs whether
        // or not init later succeeds.
        MiaoYueActivity.init(activity);
    }

    /**
     * 玩家登陆
     */
    public void login() {
        // Returns nothing; in this class login outcomes are reported only from onLoginResult.
        YLAPI.getInstance().login(activity);
    }
    /**
     * 登出
     */
    public void logout() {
        // Logout outcomes in this class are reported only from onLogoutResult, which treats codes
        // 0 and 10 as success.
        YLAPI.getInstance().logout(activity);
    }
    /**
     * 上报数据
     * @param data
     */
    public void report(FastGameData data) {
        // The debug log runs before the type check, so unrecognized types are still logged in
        // full.
        if(isDebug()){
            LogUtil.e(TAG,notice+"上报内容"+data.toString());
        }
        // The five FastGameData types pass through as the same numbers; any other type is only
        // logged and nothing is submitted.
        switch (data.getDataType()){
            case FastGameData.SELECT_SERVER:
                reportData(data,1);
                break;
            case FastGameData.CREATE_ROLE:
                reportData(data,2);
                break;
            case FastGameData.ENTER_GAME:
                reportData(data,3);
                break;
            case FastGameData.LEVEL_UP:
                reportData(data,4);
                break;
            case FastGameData.EXIT_GAME:
                reportData(data,5);
                break;
            default:
                LogUtil.i(TAG,notice+"当前数据异常，请联系客服");
                break;
        }
    }

    /**
     * 上报数据
     */
    private void reportData(FastGameData data,int dataType) {
        // A fresh YLUserExtraData is built per report and submitted at once, so nothing carries
        // over between reports.
        YLUserExtraData playerData = new YLUserExtraData();
        playerData.setDataType(dataType);                       //上报类型
        playerData.setServerID(data.getServerId());                      //角色所在服务器ID
        playerData.setServerName(data.getServerName());                      //角色所在服务器名称
        playerData.setRoleName(data.getRoleName());                          //角色名称
        // Level, profession id, VIP level and party role id go through toInt, so an empty value is
        // sent as 0 and non-numeric text throws before submitExtendData runs.
        playerData.setRoleLevel(toInt(data.getRoleLevel()));                 //角色等级
        playerData.setRoleID(data.getRoleId());                          //角色ID
        // The money value is sent as text, whatever its numeric type in FastGameData.
        playerData.setMoneyNum(String.valueOf(data.getMoneyNum()));      //角色当前拥有的货币
        // Device time at report time, not the role's real creation time; integer division
        // truncates, e.g. 1234567 ms becomes 1234 s.
        playerData.setRoleCreateTime(System.currentTimeMillis()/1000);   //本地时间戳（秒）
        playerData.setProfessionid(toInt(data.getProfessionId()));                      //角色职业编号
        playerData.setProfession(data.getProfession());                        //角色职业名称
        playerData.setGender(data.getGender());                              //角色性别
        playerData.setVip(toInt(data.getVipLevel()));                             //VIP等级
        playerData.setGuildroleid(toInt(data.getPartyRoleId()));                    //角色的帮会职位编号
        playerData.setGuildrolename(data.getPartyRoleName());    //角色的帮会职位名称
        YLAPI.getInstance().submitExtendData(activity, playerData);
    }

    /**
     * Null or empty text counts as 0. Integer.parseInt throws NumberFormatException on other
     * non-numeric text, which aborts report before anything is submitted.
     */
    private int toInt(String s) {
        return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    /**
     * 显示 客服中心
     */
    public void onlineService() {
        // Without a logged-in YLAPI session only a toast is shown and the dialog is skipped.
        if (!YLAPI.getInstance().isLogged()) {
            ToastUtils.toastShow(activity,"请先登录");
            return;
        }
        YLManager.getInstance().showCustomDialog(activity);
    }


    /**
     * 切换账号
     */
    public void switchAccount() {
        // Forwards with the stored activity; no result from this call is handled in this class
        // except through the registered callbacks.
        YLAPI.getInstance().switchAccount(activity);
    }

    /**
     * 游戏调用取消账号接口
     */
    public void cancelAccount() {
        YLAPI.getInstance().cancleAccount(activity);
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // Terminates the process immediately with status 0 and makes no YLAPI call first.
        System.exit(0);
    }



    /** 获取商品列表
     * @param productList
     */
    public void getProductList(String productList) {
        // Logged with LogUtil.e even though this is normal flow.
        if(isDebug()){
            LogUtil.e(TAG,notice+"商品列表"+productList);
        }
        // The list is forwarded unchanged as GET_PRODUCT_LIST_SUC without any call to YLAPI.
        FastMixSDK.getInstance().onResult(FastCode.GET_PRODUCT_LIST_SUC, productList); // 获取商品列表成功
    }

    /**
     * @param params
     * FastPayParams 里面的extension 带有支付回调地址
     */
    public void pay(FastPayParams params) {
        if(isDebug()){
            LogUtil.i(TAG,notice+"走到支付="+params.toString());
        }

        // payback_url is required: a missing key raises JSONException, rethrown as an Error, so no
        // YLPayParams is built and YLAPI.pay never runs; catch blocks for Exception will not catch
        // it.
        JSONObject extension = params.getExtension();
        String payback_url;
        try {
            payback_url = extension.getString("payback_url");
        } catch (JSONException e) {
            throw new Error("没有发货地址");
        }
        YLPayParams yLPayParams = new YLPayParams();
        yLPayParams.setMoney(params.getPrice());					//购买商品的金额
        yLPayParams.setCburl(payback_url);				//充值回调地址
        // The order ID travels in attach, and the product description is the whole extension JSON
        // as text, including payback_url.
        yLPayParams.setAttach(params.getOrderID());						//透传字段：订单号
        yLPayParams.setSid(params.getServerId()); 						//角色所在区服ID
        yLPayParams.setServername(params.getServerName()); 					//角色所在区服名称
        yLPayParams.setRoleid(params.getRoleId()); 		//角色ID
        yLPayParams.setRolename(params.getRoleName());			//角色名称
        yLPayParams.setRoleLevel(params.getRoleLevel());				//支付时角色级别
        yLPayParams.setProductid(params.getProductId());				//商品ID
        yLPayParams.setProductdesc(params.getExtension().toString());			//商品描述
        yLPayParams.setProductname(params.getProductName());				//商品名称
        yLPayParams.setVip(params.getVip());
        yLPayParams.setIstest(params.getIstest());
        // Uses FastMixSDK's context rather than the stored activity; the outcome arrives through
        // onPayResult, which reports only codes -153, -150 and -152.
        YLAPI.getInstance().pay(FastMixSDK.getInstance().getContext(), yLPayParams);					//开始支付
    }

}
