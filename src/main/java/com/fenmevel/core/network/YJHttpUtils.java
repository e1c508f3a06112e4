/*
 * Builds an application/x-www-form-urlencoded body from a map, the content type HttpUtility sends.
 */
package com.fenmevel.core.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class YJHttpUtils {

    /** key=value pairs joined by '&', both URL-encoded as UTF-8; a null value is sent empty. */
    public static String toUrlEncodedFormParams(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // An ampersand goes before every pair except the first. Pair order follows the map's
            // iteration, so {a=1, b="x y"} gives a=1&b=x+y.
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object v = e.getValue();
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
        }
        return sb.toString();
    }
}
