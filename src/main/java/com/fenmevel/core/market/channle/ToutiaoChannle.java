/*
 * Reports registration, user identity and payment events through the AppLog SDK and binds
 * BDConvert to it for one marketing channel. The three-argument init decides whether SDK reporting
 * applies, and each early exit there sets the inherited isSDKReport flag to false. Every reporting
 * method below returns at once when that flag is false, so init has to run before them. The
 * channel id is read from the APK through HumeSDK.
 */
package com.fenmevel.core.market.channle;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.fenmevel.core.market.BaseChannle;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.utils.LogUtil;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

import java.util.Map;

public class ToutiaoChannle extends BaseChannle {
    private static String TAG = "ToutiaoChannle";

    @Override
    public String getChannleId() {
        String str = HumeSDK.getChannel(Utils.getContext());
        // TextUtils.isEmpty covers both null and "", so callers get an empty string instead of
        // null.
        return TextUtils.isEmpty(str)?"":str;
    }

    @Override
    public void init(Activity activity) {
        // Defaults the report type to "sdk", so the "api" skip in the three-argument init is not
        // taken.
        init(activity,"sdk");
    }

    @Override
    public void init(Activity activity, BaseMedia baseMedia) {
        // Stored before delegating because the three-argument init reads the reporting window from
        // mBaseMedia.
        this.mBaseMedia = baseMedia;
        init(activity,baseMedia.getReporttype());
    }


    @Override
    public void init(Activity activity, String reportType) {

        Map<String, String> params = Utils.getAssetPropConfig(Utils.getContext(),"yl_channle_config.properties");

        long activationTime = YLSharePreferences.getLong(activity,"activation_time");

        long intervalTime = System.currentTimeMillis() - activationTime;

        LogUtil.d("intervalTime:" + intervalTime);
        // A report_out_day of 0 falls back to 30 days. The L suffixes below keep the product in
        // long arithmetic, so 30 days is 30*24*60*60*1000 = 2,592,000,000 ms, which is more than
        // int can hold.
        int day = (mBaseMedia.getReport_out_day()==0)?30:mBaseMedia.getReport_out_day();

        // Reporting is switched off when the asset config is missing, when the report type is
        // "api", or when more time than the window has passed since activation_time.
        if (params == null || reportType.equals("api") || intervalTime>day*24L*60L*60L*1000L) {
            isSDKReport = false;
            LogUtil.e(TAG, "no report media data");
            return;
        }

        appid = params.get("appid");
        // Without an appid there is nothing to build the InitConfig with, so reporting stays off.
        if (TextUtils.isEmpty(appid)) {
            isSDKReport = false;
            return;
        }

        InitConfig config = new InitConfig(appid, "channel");
        config.setUriConfig(0);
        config.setLogger(new ILogger() {

            @Override
            public void log(String s, Throwable throwable) {
                LogUtil.d(TAG, s, throwable);
            }
        });
        config.setEnablePlay(true);
        config.setAutoStart(true);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);


        AppLog.setEncryptAndCompress(true);

        // BDConvert is handed the AppLog instance before AppLog.init runs.
        BDConvert.getInstance().init(Utils.getContext(), AppLog.getInstance());

        AppLog.init(Utils.getContext(), config, activity);

        // The base init is reached only on the path that configured AppLog.
        super.init(activity,reportType);
    }

    @Override
    public void registSuccess() {
        if (!isSDKReport) {
            return;
        }
        GameReportHelper.onEventRegister("register",true);

        super.registSuccess();
    }

    @Override
    public void setUserUniqueID(String userID) {
        if (!isSDKReport) {
            return;
        }
        AppLog.setUserUniqueID(userID);
    }

    @Override
    public void onLogout() {
        if (!isSDKReport) {
            return;
        }
        // Passing null clears the id set earlier by setUserUniqueID.
        AppLog.setUserUniqueID(null);

    }

    @Override
    public void submitExtraData(Activity activity, String... serverTime) {

        if (!isSDKReport) {
            return;
        }


    }

    @Override
    public void pay(PayResultBean payResultBean) {
        // Only payments whose sendReport value is exactly 1 are reported.
        if (!isSDKReport||payResultBean.getSendReport()!=1) {
            return;
        }


        // Product type, name and id are fixed strings with quantity 1, and the order id is passed
        // as text. The amount is divided by 100 and cast to int, so 1999 becomes 19 and the
        // remainder is dropped.
        GameReportHelper.onEventPurchase("productType","productName","productId", 1, payResultBean.getDtorid()+""
                ,"\u00a5",true,(int)(payResultBean.getReportMoney()/100));


        super.pay(payResultBean);
    }

    @Override
    public String getChannelType() {
        return "jrtt";
    }
}
