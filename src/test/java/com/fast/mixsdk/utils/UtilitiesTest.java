/*
 * Checks standalone helpers after the SDK is initialised on a Robolectric activity: typed reads
 * from the channel cache, the friend JSON of game data, view sizing by orientation, resource
 * lookups and permission checks. Each test sets the state it needs on shadows or SDK parameters
 * and then reads the helper's answer.
 */
package com.fast.mixsdk.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.FastChannelCache;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.permission.PermissionX;
import com.fast.mixsdk.zx.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastMixSDK.getInstance().init(activity);
    }

    @Test
    public void channelCacheParsesItsTextTypedAndKeepsNullKeys() {
        // Values are kept as text and parsed on each typed read: "12" reads as 12 and as 12.0, but
        // not as true.
        FastChannelCache cache = new FastChannelCache(java.util.Collections.singletonMap("n", "12"));
        assertEquals(Integer.valueOf(12), cache.getInt("n"));
        assertEquals(Double.valueOf(12), cache.getDouble("n"));
        assertFalse(cache.getBoolean("n"));
        cache.put("f", "12.0");
        // "12.0" is not an integer string, so the int read fails instead of truncating.
        assertThrows(NumberFormatException.class, () -> cache.getInt("f"));
        // A null value still counts as a present key, yet reads back as null, just like a key that
        // was never stored.
        cache.put("none", null);
        assertTrue(cache.contains("none"));
        assertNull(cache.getString("none"));
        assertNull(cache.getLong("missing"));
    }

    @Test
    public void jsonFriendPrefersTheGivenTextThenTheList() {
        FastGameData data = JsonUtils.parseLoadSetting(
                "{\"roleId\":\"r1\",\"friend\":[{\"roleId\":\"f1\",\"roleName\":\"ann\"},{\"roleId\":\"f2\",\"roleName\":\"bo\"}]}");
        // With no explicit friend text, the parsed friend list is serialised back with its order
        // and fields.
        assertEquals("[{\"roleId\":\"f1\",\"roleName\":\"ann\"},{\"roleId\":\"f2\",\"roleName\":\"bo\"}]", data.getJsonFriend());
        data.setFriend(new java.util.ArrayList<>());
        assertEquals("[]", data.getJsonFriend());
        data.setFriend(null);
        // An empty list gives "[]" but a null list gives "{}", and explicit text set afterwards
        // wins over the list.
        assertEquals("{}", data.getJsonFriend());
        data.setJsonFriend("[1]");
        assertEquals("[1]", data.getJsonFriend());
        assertEquals("0", data.getPartyId());
        assertEquals("无", data.getGender());
    }

    @Test
    public void screenSizeFollowsTheOrientationSetting() {
        View view = new View(activity);
        ScreenUtil.calculateViewSize(activity);
        ScreenUtil.autoScaleView(activity, view);
        // Without an orientation setting the view is sized for landscape: its height is 70% of the
        // screen height and its width follows from that height by a fixed ratio.
        int height = (int) (ScreenUtil.getScreenHeight(activity) * 0.7);
        assertEquals(height, view.getLayoutParams().height);
        assertEquals((int) (height * 1.8157894736842106), view.getLayoutParams().width);

        // "Portrait" switches the rule so that width is 84% of screen width and height follows
        // from it; calculateViewSize must run again to pick up the change.
        FastMixSDK.getInstance().getSDKParams().put("isLandscape", "Portrait");
        ScreenUtil.calculateViewSize(activity);
        ScreenUtil.autoScaleView(activity, view);
        int width = (int) (ScreenUtil.getScreenWidth(activity) * 0.84);
        assertEquals(width, view.getLayoutParams().width);
        assertEquals((int) (width * 0.9803921568627451), view.getLayoutParams().height);
    }

    @Test
    public void resourceIdsAreLookedUpInThisPackage() {
        // Lookups go by type and name; a known XML resource resolves, and unknown names return 0
        // instead of throwing.
        assertNotEquals(0, ResourceUtil.getId(activity, "xml", "file_paths"));
        assertEquals(0, ResourceUtil.getDrawableId(activity, "missing_icon"));
        assertEquals(0, ResourceUtil.getStringId(activity, "missing_text"));
    }

    @Test
    public void permissionXReadsTheCurrentGrants() {
        // Grants are read at call time, so the answer changes once the shadow application grants
        // the permission.
        assertFalse(PermissionX.isGranted(activity, Manifest.permission.RECORD_AUDIO));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionX.isGranted(activity, Manifest.permission.RECORD_AUDIO));
        assertNotNull(PermissionX.init(activity));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(PermissionX.areNotificationsEnabled(activity));
    }
}
