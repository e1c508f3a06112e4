/*
 * Sizes a view to a fixed fraction of the screen and reads display dimensions and rotation.
 * calculateViewSize must run first: it reads the orientation from the SDK params and stores pixel
 * sizes in static fields. autoScaleView then turns those sizes into LinearLayout params, deriving
 * the other side from a fixed ratio. Until then the sizes are zero and landscape is assumed. The
 * screen getters pick getSize before API 17 and getRealSize after, while the InMetrics variants
 * read DisplayMetrics.
 */
package com.fast.mixsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fast.mixsdk.FastMixSDK;

public class ScreenUtil {

    /**
     * Shared state written by calculateViewSize and read by autoScaleView; landscape is the
     * default until the SDK params are read.
     */
    private static boolean isLandscape = true;
    private static int mViewHeight;
    private static int mViewWidth;
    /**
     * Fractions of the screen the view takes: height in landscape, width in portrait.
     */
    private static double PERCENT_LANDSCAPE = 0.7;
    private static double PERCENT_PORTRAIT = 0.84;
    /**
     * Inch limits applied only on extra-large screens, to the height in landscape and to the width
     * in portrait.
     */
    private static double MIN_HEIGHT_LANDSCAPE = 1.5;
    private static double MAX_HEIGHT_LANDSCAPE = 2.1;
    private static double MIN_WIDTH_PORTRAIT = 1.8;
    private static double MAX_WIDTH_PORTRAIT = 2.7;

    public static void autoScaleView(Activity activity, View view) {
        // Landscape fixes the height and derives the width; for example, a height of 700 px gives
        // (int)(700 * 1380 / 760) = 1271 px wide. Portrait fixes the width and derives the height
        // instead.
        if (isLandscape) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(mViewHeight * (1380.0 / 760)), mViewHeight);
            view.setLayoutParams(layoutParams);

        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mViewWidth, (int)(mViewWidth * (500.0 / 510)));
            view.setLayoutParams(layoutParams);
        }
    }

    public static void calculateViewSize(Activity activity) {
        //Determine the screen orientation from the SDK params
        String screenOrientation = FastMixSDK.getInstance().getSDKParams().getString("isLandscape");
        // Any value other than "landscape", in any letter case, selects portrait.
        if (screenOrientation.equalsIgnoreCase("landscape")) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        //Determine if the device is a tablet or not.
        if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // On extra-large screens the sizes are worked out in physical inches so they can be
            // clamped, then turned back into pixels with the dpi of each axis.
            double y = getScreenRealHeight(activity), x = getScreenRealWidth(activity);
            x = x * PERCENT_PORTRAIT;
            y = y * PERCENT_LANDSCAPE;
            mViewWidth = (int) (x * metrics.xdpi);
            mViewHeight = (int) (y * metrics.ydpi);
            if (isLandscape) {
                // Only the side that autoScaleView keeps is clamped. For example, a screen 6
                // inches tall gives y = 4.2, which is above 2.1, so the height becomes 2.1 * ydpi,
                // which is 672 px at 320 dpi.
                if (y > MAX_HEIGHT_LANDSCAPE) {
                    mViewHeight = (int) (MAX_HEIGHT_LANDSCAPE * metrics.ydpi);
                }
                if (y < MIN_HEIGHT_LANDSCAPE) {
                    mViewHeight = (int) (MIN_HEIGHT_LANDSCAPE * metrics.ydpi);
                }
            } else {
                if (x > MAX_WIDTH_PORTRAIT) {
                    mViewWidth = (int) (MAX_WIDTH_PORTRAIT * metrics.xdpi);
                }
                if (x < MIN_WIDTH_PORTRAIT) {
                    mViewWidth = (int) (MIN_WIDTH_PORTRAIT * metrics.xdpi);
                }
            }
        } else {
            // Other screens use plain pixel fractions; for example, a 1080 px height gives 756 px.
            mViewHeight = (int) (getScreenHeight(activity) * PERCENT_LANDSCAPE);
            mViewWidth = (int) (getScreenWidth(activity) * PERCENT_PORTRAIT);
        }
    }

    public static int getScreenHeight(Context c) {
        Point size = new Point();
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        // getRealSize includes the areas taken by system decorations; it only exists from API 17,
        // so older devices report the usable size from getSize.
        if (FastUtils.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.getDefaultDisplay().getSize(size);
        } else {
            w.getDefaultDisplay().getRealSize(size);
        }
        return size.y;
    }

    /**
     * Reads the size from DisplayMetrics, which can be smaller than the real size that
     * getScreenHeight returns.
     */
    public static int getScreenHeightInMetrics(Context c) {
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static double getScreenRealHeight(Context c) {
        Point size = new Point();
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        if (FastUtils.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.getDefaultDisplay().getSize(size);
        } else {
            w.getDefaultDisplay().getRealSize(size);
        }
        // Physical height in inches.
        return size.y / dm.ydpi;

    }

    public static double getScreenRealWidth(Context c) {
        Point size = new Point();
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        if (FastUtils.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.getDefaultDisplay().getSize(size);
        } else {
            w.getDefaultDisplay().getRealSize(size);
        }
        // Width in inches: the real pixel width divided by the horizontal dpi.
        return size.x / dm.xdpi;
    }

    public static int getScreenWidth(Context c) {
        Point size = new Point();
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        if (FastUtils.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.getDefaultDisplay().getSize(size);
        } else {
            w.getDefaultDisplay().getRealSize(size);
        }
        return size.x;
    }

    public static int getScreenWidthInMetrics(Context c) {
        WindowManager w = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metrics = new DisplayMetrics();
        w.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static void lockScreenOrientation(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // Only the two landscape rotations are locked; 0 and 180 degrees clear any requested
        // orientation.
        switch (rotation) {
            case Surface.ROTATION_90:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Surface.ROTATION_270:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }
}
