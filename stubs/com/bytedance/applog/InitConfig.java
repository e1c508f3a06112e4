/*
 * Keeps the app id, the channel and the start flags handed to it; toString renders them, and
 * AppLog.init logs that text.
 */
package com.bytedance.applog;

/** Stand-in for the bytedance AppLog SDK's start settings (SDK not served): it only keeps them. */
public class InitConfig {
    final String aid;
    final String channel;
    int uriConfig;
    ILogger logger;
    boolean enablePlay;
    boolean autoStart;
    boolean imeiEnable;
    boolean autoTrackEnabled;
    boolean logEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    @Override
    public String toString() {
        return "aid " + aid + ", channel " + channel + ", uriConfig " + uriConfig + ", enablePlay " + enablePlay
                + ", autoStart " + autoStart + ", imeiEnable " + imeiEnable + ", autoTrack " + autoTrackEnabled;
    }
}
