/*
 * Keeps a string-keyed map of arbitrary values and reads them back either as stored or by parsing
 * their string form into boxed primitives. Each typed getter goes through getString, so a stored 5
 * and a stored "5" both read back as 5 from getInt. A missing key or a null value yields null
 * rather than a default.
 */
package com.fast.mixsdk.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道的调用缓存
 *
 */
public class FastChannelCache {

    /**
     * A HashMap, so null values are allowed and iteration order is unspecified.
     */
    private Map<String, Object> mCaches = new HashMap<>();

    public FastChannelCache() {
    }

    /**
     * Copies every entry of bundles, so later changes to bundles do not reach the cache; a null
     * map leaves the cache empty.
     */
    public FastChannelCache(Map<String, String> bundles) {
        this();
        if (bundles != null) {
            for (String key : bundles.keySet()) {
                put(key, bundles.get(key));
            }
        }
    }

    public boolean contains(String key) {
        return mCaches.containsKey(key);
    }


    /**
     * Unchecked cast: a wrong T fails only with ClassCastException where the caller assigns the
     * result.
     */
    public <T> T get(String key) {
        if (mCaches.containsKey(key)) {
            return (T) mCaches.get(key);
        }
        return null;
    }

    public Boolean getBoolean(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // Any text other than "true" in any letter case gives false, not null; for example, "yes"
        // gives false.
        return Boolean.parseBoolean(value);
    }

    public Byte getByte(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        return Byte.parseByte(value);
    }

    public Double getDouble(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        return Double.parseDouble(value);
    }

    public Float getFloat(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        return Float.parseFloat(value);
    }

    public Integer getInt(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // Non-numeric or out-of-range text throws NumberFormatException, for example "12a" or
        // "3000000000".
        return Integer.parseInt(value);
    }

    public Long getLong(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        return Long.parseLong(value);
    }

    public Short getShort(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // "70000" throws here because it exceeds the Short range of -32768 to 32767.
        return Short.parseShort(value);
    }

    public String getString(String key) {
        Object value = mCaches.get(key);
        return value == null ? null : value.toString();
    }


    public <T> void put(String key, T value) {
        mCaches.put(key, value);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Writes one key=value line per entry, in HashMap order.
        for (String key : mCaches.keySet()) {
            sb
                    .append(key)
                    .append("=")
                    .append(mCaches.get(key))
                    .append("\n");
        }

        return sb.toString();
    }
}
