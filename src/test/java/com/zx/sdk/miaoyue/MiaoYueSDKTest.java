package com.zx.sdk.miaoyue;

import static org.junit.Assert.*;

import android.app.Activity;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.pay.FastPayParams;
import com.fenmevel.core.YLAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiaoYueSDKTest {

    /**
     * Callbacks in arrival order, each stored as the code, a space, then the message. Tests read
     * them by index, so an extra callback shifts every later position.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastMixSDK.getInstance().setSDKListener((code, msg) -> results.add(code + " " + msg));
        FastMixSDK.getInstance().init(activity);
        // Emptying the list after init drops any callbacks init produced, so index 0 is the first
        // callback the test itself causes.
        results.clear();
    }

    /**
     * One fixed order in which only the extension varies; the pay test checks that these values
     * reappear in the channel's log line.
     */
    private FastPayParams order(JSONObject extension) {
        return new FastPayParams().setPrice(600).setOrderID("o1").setServerId("s1").setServerName("one")
                .setRoleId("r1").setRoleName("hero").setRoleLevel(12).setProductId("p1").setProductName("gems")
                .setVip(3).setIstest(1).setExtension(extension);
    }

    @Test
    public void payHandsTheOrderToTheChannelAndIsUnpaidUnlessSetPaid() throws Exception {
        // Clears earlier logs so that index 0 under the YLAPI tag is this payment's line.
        ShadowLog.clear();
        MiaoYueSDK.getInstance().pay(order(new JSONObject().put("payback_url", "http://127.0.0.1/cb")));
        assertTrue(results.get(0).startsWith("122 "));
        String sent = ShadowLog.getLogsForTag("YLAPI").get(0).msg;
        assertTrue(sent, sent.contains("money=600, cburl='http://127.0.0.1/cb', attach='o1', sid='s1', servername='one',"
                + " roleid='r1', rolename='hero', roleLevel=12, productid='p1'"));
        assertTrue(sent.contains("productname='gems', vip=3, istest=1"));

        YLAPI.getInstance().setTestPaid(true);
        try {
            MiaoYueSDK.getInstance().pay(order(new JSONObject().put("payback_url", "http://127.0.0.1/cb")));
        } finally {
            YLAPI.getInstance().setTestPaid(false);
        }
        assertTrue(results.get(1).startsWith("121 "));
    }

    @Test
    public void payWithoutPaybackUrlThrows() {
        try {
            MiaoYueSDK.getInstance().pay(order(new JSONObject()));
            fail();
        } catch (Error e) {
            assertEquals("没有发货地址", e.getMessage());
        }
        // The error arrives without any callback reaching the listener.
        assertTrue(results.isEmpty());
    }

    @Test
    public void cancelAccountSignsOutAndOnlineServiceShowsTheAccount() throws Exception {
        MiaoYueSDK.getInstance().login();
        MiaoYueSDK.getInstance().onlineService();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MiaoYueSDK.getInstance().cancelAccount();
        assertFalse(YLAPI.getInstance().isLogged());
        assertTrue(results.get(1).startsWith("171 "));
        // substring(4) skips the code and its space (for example "171 "), and the rest must parse
        // as JSON carrying code 0.
        assertEquals(0, new JSONObject(results.get(1).substring(4)).getInt("code"));
    }
}
