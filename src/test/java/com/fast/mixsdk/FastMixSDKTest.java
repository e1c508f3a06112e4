/*
 * Robolectric tests of FastMixSDK run against a real Activity. setUp registers a listener that
 * records every callback as "code msg" and then initialises the SDK, so each test's assertions
 * read those records. The tests cover which user plugin is chosen through the PLUGIN_1 SDK param,
 * values drawn from the settings, and lifecycle calls observed through the YLAPI log tag. They
 * also cover main-thread posting, vibration patterns, restarts and the JSON dispatch of native
 * methods.
 */
package com.fast.mixsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Vibrator;

import com.fast.mixsdk.impl.DefaultUser;
import com.fast.mixsdk.interfaces.IUser;
import com.fast.mixsdk.plugin.FastUser;
import com.pelvanix.com.UnityHostRun;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastMixSDKTest {

    /**
     * Callbacks are appended in arrival order; last() reads the newest one.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private FastMixSDK sdk;

    /** A user plugin of the test's own, named in the SDK params, that keeps the event it is given. */
    public static class EventUser extends DefaultUser implements IUser {
        /**
         * Static because the SDK instantiates the plugin itself from its class name, so the test
         * never holds the instance.
         */
        static String event;

        @Override
        public void eventName(String event, double duration, String stringMap, boolean isFinish) {
            // Joining the four arguments with | lets one assertEquals check them all, e.g.
            // pay|6.5|{}|true.
            EventUser.event = event + "|" + duration + "|" + stringMap + "|" + isFinish;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = FastMixSDK.getInstance();
        // Each callback is stored as code, a space, then the message, e.g. "1601 ok".
        sdk.setSDKListener((code, msg) -> results.add(code + " " + msg));
        sdk.init(activity);
    }

    private String last() {
        return results.get(results.size() - 1);
    }

    @Test
    public void initReportsChannelInitThroughMiaoYueUser() {
        // The first recorded callback after init must carry code 101.
        assertTrue(results.get(0), results.get(0).startsWith("101 "));
        // Only MiaoYueUser overrides loadSetting, so this shows it was loaded as the user plugin.
        assertTrue(FastUser.getInstance().hasMethod("loadSetting"));
        // onResult passes its code and message to the listener unchanged.
        sdk.onResult(FastCode.SUBMIT_EXTRA_DADA_SUCCESS, "ok");
        assertEquals("1601 ok", last());
    }

    @Test
    public void withoutLoadableUserPluginFastUserFallsBackToDefaultUser() {
        // Both a null class name and an unloadable one must leave FastUser on DefaultUser, whose
        // login reports 112 and whose product handling reports 1504.
        sdk.getSDKParams().put("PLUGIN_1", null);
        FastUser.getInstance().init();
        FastUser.getInstance().login();
        assertTrue(last().startsWith("112 "));
        sdk.getSDKParams().put("PLUGIN_1", "com.zx.sdk.miaoyue.Missing");
        FastUser.getInstance().init();
        FastUser.getInstance().dealProductList("[]");
        assertTrue(last().startsWith("1504 "));
        assertFalse(FastUser.getInstance().hasMethod("loadSetting"));
        // ShadowProcess records the kill instead of ending the test JVM.
        FastUser.getInstance().exit();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void sdkParamsComeFromTheSettings() {
        assertSame(activity, sdk.getContext());
        assertSame(activity.getApplication(), sdk.getApplication());
        // The expected values appear in the same order as the getters joined below.
        assertEquals("10001|fastmix_app_key|fastmix_app_secrete_key|1|miaoyue|0|default|1.0.0|1|miaoyue|pelvanix|1.1.0|5",
                String.join("|", sdk.getAppID(), sdk.getAppKey(), sdk.getAppSecreteKey(), sdk.getChannelID(),
                        sdk.getChannelName(), sdk.getSubChannelID(), sdk.getSubChannelName(), sdk.getChannelSDKVersion(),
                        sdk.getChannelSDKVersionCode(), sdk.getChannelTag(), sdk.getGameName(), sdk.getFastSDKVersion(),
                        String.valueOf(sdk.getFastSDKVersionCode())));
        assertTrue(sdk.isLogEnable());
        assertTrue(sdk.isLandscape());
        // The getters read the map live, so these edits flip both results without running init
        // again.
        sdk.getSDKParams().put("LOG_ENABLE", "0");
        sdk.getSDKParams().put("isLandscape", "portrait");
        assertFalse(sdk.isLogEnable());
        assertFalse(sdk.isLandscape());
    }

    @Test
    public void channelCacheKeepsWhatWasStored() {
        // getChannelCache is generic: it returns whatever type the caller assigns it to, here
        // Integer.
        sdk.setChannelCache("token", 42);
        Integer token = sdk.getChannelCache("token");
        assertEquals(Integer.valueOf(42), token);
        assertNull(sdk.getChannelCache("missing"));
    }

    @Test
    public void hostLifecycleReachesTheChannelSdk() {
        // Clears the log so that only this test's YLAPI entries are counted.
        ShadowLog.clear();
        // setup yields onCreate, onStart and onResume, and restart yields onRestart then onStart,
        // which is why onStart appears twice in the expected string.
        Robolectric.buildActivity(UnityHostRun.UnityHostActivity.class).setup().pause().stop().restart().destroy();
        // An application-level configuration change must reach YLAPI as well.
        sdk.onAppConfigurationChanged(activity.getApplication(), new Configuration());
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YLAPI")) {
            calls.append(item.msg).append(',');
        }
        assertEquals("onCreate,onStart,onResume,onPause,onStop,onRestart,onStart,onDestroy,onConfigurationChanged,", calls.toString());
    }

    @Test
    public void runOnMainThreadPostsToTheMainLooper() {
        boolean[] ran = new boolean[1];
        // The runnable records whether it ran on the main looper; idling that looper runs anything
        // posted to it before the check.
        sdk.runOnMainThread(() -> ran[0] = Looper.myLooper() == Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void vibratorPlaysThePatternGiven() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // With no arguments the pattern is 100, 1000; the two-long and array forms play exactly
        // what they are given.
        sdk.vibrator();
        assertArrayEquals(new long[]{100, 1000}, shadowOf(vibrator).getPattern());
        sdk.vibrator(200, 300);
        assertArrayEquals(new long[]{200, 300}, shadowOf(vibrator).getPattern());
        sdk.vibrator(new long[]{1, 2, 3});
        assertArrayEquals(new long[]{1, 2, 3}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void restartAppLaunchesAgainAndKillsTheProcess() {
        // restartApp needs a launchable activity, so UnityHostActivity is registered with a
        // MAIN/LAUNCHER filter to provide one.
        ComponentName launcher = new ComponentName(activity, UnityHostRun.UnityHostActivity.class);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        sdk.restartApp();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Taken before scheduling, so a trigger at least 5000 ms later proves the delay was
        // applied.
        long before = System.currentTimeMillis();
        sdk.restartApp(5000);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 5000);
        // Android 12 and later refuse a PendingIntent without a mutability flag.
        assertTrue(shadowOf(alarm.operation).isImmutable());
        // The delayed form also finishes the current activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeMethodsDispatchByName() throws Exception {
        // The async reply comes through the listener as "5101 " plus JSON. The JSON echoes
        // eventId, and its message holds JSON whose param is itself JSON text containing langCode.
        sdk.callNativeMethodAsync("{\"methodName\":\"getSystemLangCode\",\"eventId\":7}");
        assertTrue(last().startsWith("5101 "));
        // substring(5) drops the four-digit code and its space.
        JSONObject reply = new JSONObject(last().substring(5));
        assertEquals(7, reply.getInt("eventId"));
        String param = new JSONObject(reply.getString("message")).getString("param");
        assertEquals(Locale.getDefault().toString(), new JSONObject(param).getString("langCode"));

        // Account settings depend on login state: logged out, only a toast appears; logged in, a
        // dialog is shown.
        String account = "{\"methodName\":\"showAccountSettingView\",\"param\":{\"roleId\":\"r1\",\"dataType\":3}}";
        FastUser.getInstance().logout();
        sdk.callNativeMethod(account);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        FastUser.getInstance().login();
        sdk.callNativeMethod(account);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Malformed JSON must surface as a RuntimeException that wraps the JSONException.
        try {
            sdk.callNativeMethod("{methodName");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof org.json.JSONException);
        }
    }

    @Test
    public void reportTargetOneHandsTheAdJustDataToThePlugin() {
        // Switches the plugin to EventUser and re-inits FastUser so that the report calls reach
        // it.
        sdk.getSDKParams().put("PLUGIN_1", EventUser.class.getName());
        FastUser.getInstance().init();
        // Reset first, so the null check after the target-2 call proves that only target 1 reaches
        // eventName.
        EventUser.event = null;
        sdk.callNativeMethod("{\"methodName\":\"report\",\"param\":{\"target\":2,\"data\":{\"type\":\"pay\"}}}");
        assertNull(EventUser.event);
        sdk.callNativeMethod("{\"methodName\":\"report\",\"param\":{\"target\":1,"
                + "\"data\":{\"type\":\"pay\",\"money\":6.5,\"extraParams\":\"{}\",\"play\":true}}}");
        assertEquals("pay|6.5|{}|true", EventUser.event);
    }
}
