package com.fenmevel.core.exception;

/** The server answered with a status other than 200. */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
