/*
 * Pairs an HTTP status code with the answer text, both as public mutable fields.
 */
package com.fenmevel.core.network;

public class HttpCallResult {
    public int state;
    public String result;

    public HttpCallResult(int state, String result) {
        this.state = state;
        this.result = result;
    }
}
