package com.fenmevel.core.exception;

/** The request timed out (status 408). */
public class TimeoutException extends Exception {
    public TimeoutException() {
        super("request timeout");
    }
}
