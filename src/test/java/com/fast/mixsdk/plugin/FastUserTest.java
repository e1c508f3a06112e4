/*
 * Drives the user plugin singleton the way a game would and checks what reaches the SDK listener,
 * which setUp turns into "code message" strings in a shared list. Login, logout and switching are
 * checked by the order of results. Role data is checked by what the channel logs under the YLAPI
 * tag, and plugin loading by changing the class named in the SDK parameters. Exit is checked by
 * catching the process exit through a temporary security manager.
 */
package com.fast.mixsdk.plugin;

import static org.junit.Assert.*;

import android.app.Activity;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.impl.DefaultUser;
import com.fast.mixsdk.model.user.FastGameData;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * FastUser's calls as the game makes them, reaching the channel through MiaoYueUser.
 */
@RunWith(RobolectricTestRunner.class)
public class FastUserTest {

    /**
     * Each listener callback lands here as the three-digit code, a space and the message.
     */
    private final List<String> results = new ArrayList<>();
    private final FastUser user = FastUser.getInstance();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastMixSDK.getInstance().setSDKListener((code, msg) -> results.add(code + " " + msg));
        FastMixSDK.getInstance().init(activity);
        // Clears whatever init itself reported, so each test indexes its own results from 0.
        results.clear();
    }

    @Test
    public void loginLogoutAndSwitchReachTheChannel() throws Exception {
        user.login();
        // Dropping the first four characters, for example "111 " in "111 {...}", leaves the JSON
        // body.
        JSONObject login = new JSONObject(results.get(0).substring(4));
        assertTrue(results.get(0).startsWith("111 "));
        assertEquals(0, login.getInt("code"));
        assertEquals("guest_" + login.getString("uid"), login.getString("username"));
        assertEquals(32, login.getString("sign").length());

        user.logout();
        user.switchLogin();
        // Login gave one result, so logout and switchLogin together must add exactly three.
        assertEquals(4, results.size());
        assertTrue(results.get(1).startsWith("171 "));
        assertTrue(results.get(2).startsWith("171 "));
        assertTrue(results.get(3).startsWith("111 "));
    }

    @Test
    public void submitExtraDataSendsRoleDataOfKnownTypesOnly() {
        FastGameData data = new FastGameData().setRoleId("r1").setRoleName("hero").setRoleLevel("12")
                .setServerId("s1").setServerName("one").setVipLevel("3");
        // Types 1 to 5 each produce one logged report, and type 6 must be dropped without logging.
        for (int type = 1; type <= 6; type++) {
            // Clearing per type keeps each count to the report of that one call.
            ShadowLog.clear();
            user.submitExtraData(data.setDataType(type));
            List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("YLAPI");
            if (type <= 5) {
                assertEquals(1, sent.size());
                assertTrue(sent.get(0).msg, sent.get(0).msg.contains("dataType=" + type + ", serverID='s1'"));
                assertTrue(sent.get(0).msg.contains("roleLevel=12, roleID='r1'"));
            } else {
                assertTrue(sent.isEmpty());
            }
        }
        // A role without a VIP level is reported as VIP 0.
        ShadowLog.clear();
        user.submitExtraData(data.setDataType(1).setVipLevel(""));
        assertTrue(ShadowLog.getLogsForTag("YLAPI").get(0).msg.contains("vip=0,"));
    }

    @Test
    public void productListExtensionsAndNotices() {
        user.dealProductList("[{\"id\":\"p1\"}]");
        user.notifyNative(1601, "saved");
        user.extendFunc("share", new JSONObject());
        assertEquals("1501 [{\"id\":\"p1\"}]", results.get(0));
        assertEquals("1601 saved", results.get(1));
        assertTrue(results.get(2).startsWith("152 "));

        user.setLoginExtension("ext");
        assertEquals("ext", user.getSDKExtension());
        assertTrue(user.hasMethod("switchAccount"));
        assertFalse(user.hasMethod("pay"));
    }

    /** A plugin whose IUser comes from its superclass. */
    public static class InheritedUser extends DefaultUser {
    }

    @Test
    public void aPluginThatInheritsIUserIsLoaded() {
        // The plugin is chosen by class name from this parameter, so init must run again after the
        // put for the subclass to be loaded.
        FastMixSDK.getInstance().getSDKParams().put("PLUGIN_1", InheritedUser.class.getName());
        user.init();
        user.login();
        assertTrue(results.get(0), results.get(0).startsWith("112 "));
    }

    @Test
    public void exitHandsOnToTheChannelWhichEndsTheProcess() {
        SecurityManager previous = System.getSecurityManager();
        // Every other permission check passes, so only System.exit is intercepted and turned into
        // an exception carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            user.exit();
            fail();
        } catch (SecurityException e) {
            // Status 0 shows the channel asked for a normal exit.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the interceptor.
            System.setSecurityManager(previous);
        }
    }
}
