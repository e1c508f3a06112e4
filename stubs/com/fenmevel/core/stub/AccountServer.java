/*
 * Each instance generates a fresh 1024-bit RSA pair, so every server hands out a different key.
 * start must run before stop, because stop uses the server that start creates. handle answers with
 * the first check that fails, in the order method, do, then credentials. readForm drops pairs that
 * have no '=' or an empty key, and for a repeated key the last value wins.
 */
package com.fenmevel.core.stub;

import com.fenmevel.core.service.utils.MD5;
import com.fenmevel.core.utils.DomainUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the channel's account server (not served), the part BaseService.initPrivateKey
 * needs: an HTTP server on 127.0.0.1, at the port of the "domain" setting, answering
 * POST /member/passport.php do=getprivkey with {"pri_k2": the private key of an RSA pair it
 * generated} (PKCS#8, base64). The request must carry the app's id and sign = MD5(appKey + time);
 * a wrong method gives 405, another "do" 400, a wrong appid or sign 403.
 */
public class AccountServer {
    private final int appid;
    private final String appKey;
    private final KeyPair keyPair;
    private HttpServer server;

    public AccountServer(int appid, String appKey) throws NoSuchAlgorithmException {
        this.appid = appid;
        this.appKey = appKey;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
    }

    public void start() throws IOException {
        int port = new URL(DomainUtils.getInstance().getDomain()).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/member/passport.php", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        int status;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "{\"msg\":\"POST only\"}";
        } else if (!"getprivkey".equals(form.get("do"))) {
            status = 400;
            answer = "{\"msg\":\"unknown do\"}";
        } else if (!String.valueOf(appid).equals(form.get("appid"))
                || !MD5.getMD5String(appKey + form.get("time")).equals(form.get("sign"))) {
            status = 403;
            answer = "{\"msg\":\"bad appid or sign\"}";
        } else {
            status = 200;
            answer = "{\"pri_k2\":\"" + Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()) + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        Map<String, String> form = new HashMap<>();
        for (String pair : bo.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
