package com.fenmevel.core.market;

import android.app.Activity;

import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.utils.LogUtil;

/**
 * A market (ad-attribution) channel. It starts with an empty BaseMedia and reporting off; a
 * channel's init turns reporting on through init(activity, reportType) once its SDK is started.
 */
public abstract class BaseChannle {
    protected boolean isSDKReport;
    protected String appid;
    protected BaseMedia mBaseMedia = new BaseMedia();

    public abstract String getChannleId();

    public abstract String getChannelType();

    public abstract void init(Activity activity);

    public abstract void init(Activity activity, BaseMedia baseMedia);

    public void init(Activity activity, String reportType) {
        isSDKReport = true;
        LogUtil.d(getChannelType() + " report on, type " + reportType + ", appid " + appid);
    }

    public void registSuccess() {
        LogUtil.d(getChannelType() + " reported register");
    }

    public abstract void setUserUniqueID(String userID);

    public abstract void onLogout();

    public abstract void submitExtraData(Activity activity, String... serverTime);

    public void pay(PayResultBean payResultBean) {
        LogUtil.d(getChannelType() + " reported order " + payResultBean.getDtorid());
    }
}
