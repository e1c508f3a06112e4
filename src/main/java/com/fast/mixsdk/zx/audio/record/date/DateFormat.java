/*
 * Format patterns; the second uses hyphens instead of colons in the time.
 */
package com.fast.mixsdk.zx.audio.record.date;

public interface DateFormat {
    String YYYY_MM_DD = "yyyy-MM-dd";
    String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH-mm-ss";
}
