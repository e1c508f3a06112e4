/*
 * Checks the ad reporting channel. The factory's shared channel switches SDK reporting on or off
 * in init, and while reporting is on it forwards registration, user id changes and flagged orders
 * to the ad SDK. Reporting depends on the media's report type, on the days passed since the stored
 * activation time, and on an app id in the channel config read from the core context's assets.
 * Every case is observed through the log lines that sent() collects, so an empty list means
 * nothing was reported.
 */
package com.fenmevel.core.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.fenmevel.core.market.channle.ToutiaoChannle;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoChannleTest {
    /**
     * One day in milliseconds, 86,400,000, used to backdate the activation time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The core reads its context and assets from here; tests that swap the context call this
        // again to restore it.
        Utils.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What the ad SDK stand-in logged through the channel's logger, and the channel's own reports. */
    private static List<String> sent() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ToutiaoChannle") || item.tag.equals("YLCore")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private static BaseMedia media(String type, int days) {
        // Sets the report type and the number of days after activation during which reporting
        // stays on.
        return Utils.fromJson("{\"reporttype\":\"" + type + "\",\"report_out_day\":" + days + "}", BaseMedia.class);
    }

    private static PayResultBean order(int sendReport, String id) {
        // sendReport decides whether the order is reported; reportMoney 1999 reaches the ad SDK as
        // amount 19, a division by 100 with the remainder dropped.
        return Utils.fromJson("{\"sendReport\":" + sendReport + ",\"dtorid\":\"" + id + "\",\"reportMoney\":1999}", PayResultBean.class);
    }

    @Test
    public void initWithAppidReportsRegistrationAndFlaggedOrders() {
        BaseChannle channle = ChannleFactory.getInstance().CreateChannle();
        // The factory hands out one shared channel, so state set on it carries across tests that
        // create it.
        assertSame(channle, ChannleFactory.getInstance().CreateChannle());
        channle.init(activity, media("sdk", 7));
        assertTrue(channle.isSDKReport);
        // The ad SDK must have been started with the app id from the channel config.
        assertTrue(sent().toString(), sent().stream().anyMatch(line -> line.startsWith("AppLog init: aid 10001")));

        ShadowLog.clear();
        channle.registSuccess();
        channle.setUserUniqueID("u1");
        channle.pay(order(0, "YL41"));
        channle.pay(order(1, "YL42"));
        channle.onLogout();
        // The order flagged 0 is skipped and only YL42 is reported; logout clears the user id by
        // setting it to null.
        assertEquals(Arrays.asList(
                "event register: method register, success true",
                "jrtt reported register",
                "AppLog setUserUniqueID: u1",
                "event purchase: type productType, name productName, id productId, num 1, channel YL42, currency \u00a5, success true, amount 19",
                "jrtt reported order YL42",
                "AppLog setUserUniqueID: null"), sent());
        assertEquals("", channle.getChannleId());
        assertEquals("jrtt", channle.getChannelType());
    }

    @Test
    public void initWithoutMediaUsesTheThirtyDayWindow() {
        // An activation 29 days ago still falls inside the window init uses when it gets no media,
        // so reporting stays on.
        YLSharePreferences.putLong(app, "activation_time", System.currentTimeMillis() - 29 * DAY);
        ToutiaoChannle channle = new ToutiaoChannle();
        channle.init(activity);
        assertTrue(channle.isSDKReport);
    }

    /** Hands the core a context whose assets are the given ones. */
    private void initWithAssets(AssetManager assets) {
        Utils.init(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }

            @Override
            public Context getApplicationContext() {
                // Returning itself keeps code that asks for the application context on these
                // assets instead of the real ones.
                return this;
            }
        });
    }

    @Test
    public void reportingTurnsOffAndThenSendsNothing() throws Exception {
        BaseChannle channle = ChannleFactory.getInstance().CreateChannle();
        // A zip laid out like an APK whose channel config has cpsid but no app id.
        File apk = new File(app.getCacheDir(), "without_appid.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/yl_channle_config.properties"));
            zip.write("cpsid=0\n".getBytes(StandardCharsets.UTF_8));
        }
        AssetManager withoutAppid = AssetManager.class.getDeclaredConstructor().newInstance();
        // addAssetPath is not public API, so reflection is used to build assets from the zip.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(withoutAppid, apk.getPath());
        // Four ways to turn reporting off: the api report type, an activation 8 days ago beyond a
        // 7-day window, assets without the config file, and a config without an app id.
        Runnable[] offCases = {
                () -> channle.init(activity, media("api", 7)),
                () -> {
                    YLSharePreferences.putLong(app, "activation_time", System.currentTimeMillis() - 8 * DAY);
                    channle.init(activity, media("sdk", 7));
                },
                () -> {
                    initWithAssets(Resources.getSystem().getAssets());
                    channle.init(activity, media("sdk", 7));
                },
                () -> {
                    initWithAssets(withoutAppid);
                    channle.init(activity, media("sdk", 7));
                },
        };
        for (Runnable off : offCases) {
            // Each case starts with reporting on (default context and a fresh activation time),
            // and this is checked before the case is applied.
            Utils.init(app);
            YLSharePreferences.putLong(app, "activation_time", System.currentTimeMillis());
            channle.init(activity, media("sdk", 7));
            assertTrue(channle.isSDKReport);

            off.run();
            assertFalse(channle.isSDKReport);
            ShadowLog.clear();
            channle.registSuccess();
            channle.setUserUniqueID("u1");
            channle.onLogout();
            channle.pay(order(1, "YL42"));
            // Once reporting is off, none of the calls may log anything, not even the channel's
            // own reports.
            assertEquals(new ArrayList<String>(), sent());
        }
        // Restores the real context so later tests see the default assets.
        Utils.init(app);
    }
}
