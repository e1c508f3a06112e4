package com.fast.mixsdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * Every getter returns 0 when the resource cannot be found, whether it is missing or the lookup
 * threw.
 */
public class ResourceUtil {
    /**
     * getAnimID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getAnimId(Context context, String name) {
        return getId(context, "anim", name);
    }

    /**
     * getColorID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getColorId(Context context, String name) {
        return getId(context, "color", name);
    }

    /**
     * getDrawableId
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getDrawableId(Context context, String name) {
        // Drawable is tried first and mipmap is the fallback. A found drawable is looked up twice,
        // once to test and once to return.
        if (getId(context, "drawable", name) == 0) {
            return getId(context, "mipmap", name);
        } else {
            return getId(context, "drawable", name);
        }
    }

    /**
     * getID
     *
     * @param context context
     * @param type    type
     * @param name    name
     * @return int
     */
    public static int getId(Context context, String type, String name) {
        try {
            // getIdentifier returns 0 when no resource of this type and name exists in this
            // package.
            return context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            // The exception is only logged, so the caller sees the same 0 as for a missing
            // resource.
            Log.w("getId ResourceUtil", e.getMessage());
        }
        return 0;
    }

    /**
     * getLayoutID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getLayoutId(Context context, String name) {
        return getId(context, "layout", name);
    }

    /**
     * getMipmapID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getMipmapId(Context context, String name) {
        // This is the reverse order of getDrawableId: mipmap first, then drawable, and 0 if
        // neither exists.
        if (getId(context, "mipmap", name) == 0) {
            return getId(context, "drawable", name);
        } else {
            return getId(context, "mipmap", name);
        }
    }

    /**
     * getStringID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getStringId(Context context, String name) {
        return getId(context, "string", name);
    }

    /**
     * getStyle
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getStyle(Context context, String name) {
        return getId(context, "style", name);
    }

    /**
     * getViewID
     *
     * @param context context
     * @param name    name
     * @return int
     */
    public static int getViewId(Context context, String name) {
        return getId(context, "id", name);
    }
}
