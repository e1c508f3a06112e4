package com.bytedance.applog;

/** Stand-in for the bytedance AppLog SDK's logger interface (SDK not served). */
public interface ILogger {
    void log(String s, Throwable throwable);
}
