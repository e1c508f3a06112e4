package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bytedance AppLog ad-attribution SDK (not served, not rebuilt): it keeps the
 * config handed to init and logs each call and event through that config's ILogger. Nothing is
 * uploaded. Lines from before the first init are held and logged at init.
 */
public class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static final List<String> pending = new ArrayList<>();
    private static InitConfig config;
    private static boolean encryptAndCompress;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        log("AppLog init: " + initConfig + ", encryptAndCompress " + encryptAndCompress
                + ", package " + context.getPackageName() + ", activity " + activity.getClass().getSimpleName());
        for (String line : new ArrayList<>(pending)) {
            log(line);
        }
        pending.clear();
    }

    public static void setUserUniqueID(String id) {
        log("AppLog setUserUniqueID: " + id);
    }

    /** Stand-in helper: hands a line to the logger of the config given to init (when logging is on). */
    public static void log(String line) {
        if (config == null) {
            pending.add(line);
        } else if (config.logEnable && config.logger != null) {
            config.logger.log(line, null);
        }
    }
}
