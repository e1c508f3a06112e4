package com.fenmevel.core.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {

    /** The asset's stream, or null when the asset is absent. */
    public static InputStream getAssetsInputStream(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            return null;
        }
    }
}
