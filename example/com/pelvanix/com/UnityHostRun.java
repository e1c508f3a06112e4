/*
 * Runs a minimal host activity under Robolectric and shows how FastMixSDK follows the activity
 * lifecycle. UnityHostActivity sets a result listener that prints each code and message, then
 * calls init with itself. Every lifecycle, activity result, permission, focus, configuration and
 * back-press callback is forwarded to the FastMixSDK singleton after the superclass call. The test
 * moves the activity through create, start, resume, pause, stop and destroy, then prints whatever
 * was logged under the YLAPI tag.
 */
package com.pelvanix.com;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fast.mixsdk.FastMixSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the example host under Robolectric: `mvn -q test -Dtest=UnityHostRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostRun {

    /**
     * Does the Unity player activity's part and no more: sets the result listener, initialises
     * FastMixSDK and hands each of its lifecycle calls to it.
     */
    public static class UnityHostActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The order here is listener, then init, then the forwarded onCreate, so the listener
            // is already in place for anything init or onCreate reports.
            super.onCreate(savedInstanceState);
            FastMixSDK.getInstance().setSDKListener((code, msg) -> System.out.println("onResult " + code + " " + msg));
            FastMixSDK.getInstance().init(this);
            FastMixSDK.getInstance().onCreate(savedInstanceState);
        }

        /**
         * Every override from here on follows one pattern: the framework method first, then the
         * FastMixSDK method of the same name with the same arguments.
         */
        @Override
        protected void onStart() {
            super.onStart();
            FastMixSDK.getInstance().onStart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            FastMixSDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            FastMixSDK.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            FastMixSDK.getInstance().onStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            FastMixSDK.getInstance().onDestroy();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            FastMixSDK.getInstance().onRestart();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            FastMixSDK.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            FastMixSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            FastMixSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            // Activity's default onBackPressed finishes the activity, so the SDK hears about the
            // back press after the finish has been requested.
            FastMixSDK.getInstance().onBackPressed();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            FastMixSDK.getInstance().onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            FastMixSDK.getInstance().onConfigurationChanged(newConfig);
        }
    }

    /**
     * Robolectric runs each lifecycle step synchronously on the test thread, so all forwarded
     * calls have finished before the log is read.
     */
    @Test
    public void run() {
        ActivityController<UnityHostActivity> host = Robolectric.buildActivity(UnityHostActivity.class);
        System.out.println("host: create, start, resume");
        // create() invokes the activity's onCreate, which is where the listener and init are set
        // up.
        host.create().start().resume();
        System.out.println("host: pause, stop, destroy");
        host.pause().stop().destroy();
        // Only entries under YLAPI are printed; lines logged under other tags, such as
        // FastSDKImpl's, are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YLAPI")) {
            System.out.println("channel SDK " + item.msg);
        }
    }
}
