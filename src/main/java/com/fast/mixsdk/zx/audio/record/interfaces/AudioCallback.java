/*
 * Receives the shared config after a recording's writing has finished.
 */
package com.fast.mixsdk.zx.audio.record.interfaces;

import com.fast.mixsdk.zx.audio.record.RecordConfig;

public interface AudioCallback {
    void audioCallback(RecordConfig recordConfig);
}
