/*
 * Checks the request helpers of the base service: the public key built from an asset, the private
 * key fetched once from the account server, and parameter maps with device data, overrides,
 * encryption and a signature. Keys live in the shared RSAContext singleton, so setUp clears the
 * private key and UDID, and the public key test clears the public key itself. An AccountServer
 * stub answers the key fetch, and a socket that accepts but never replies makes a fetch time out.
 * Ciphertext is checked by decrypting it with the matching key.
 */
package com.fenmevel.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenmevel.core.exception.NetworkException;
import com.fenmevel.core.exception.TimeoutException;
import com.fenmevel.core.service.utils.MD5;
import com.fenmevel.core.service.utils.RSAContext;
import com.fenmevel.core.stub.AccountServer;
import com.fenmevel.core.utils.DomainUtils;
import com.fenmevel.core.utils.Utils;
import com.fenmevel.core.utils.YLSharePreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {
    private static final int APPID = 1001;
    private static final String APP_KEY = "app-key";
    private BaseService service;
    private final RSAContext rsa = RSAContext.shareContext();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        service = new BaseService();
        rsa.privateKey = null;
        rsa.UDID = null;
    }

    /** The private key matching the public key asset (test data). */
    private static PrivateKey assetKeyPrivate() throws Exception {
        try (InputStream in = BaseServiceTest.class.getResourceAsStream("/com/fenmevel/core/yl_rsa_private_key.pem")) {
            // Drops the PEM header and footer lines and all whitespace, leaving the Base64 PKCS#8
            // body.
            String pem = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----|\\s", "");
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        }
    }

    private static String decrypt(String base64, Key key, int blockSize) throws Exception {
        byte[] data = Base64.getDecoder().decode(base64);
        // RSA ciphertext comes in whole blocks of the modulus size, so any remainder means the
        // output was not block-encrypted.
        assertEquals(0, data.length % blockSize);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block decrypts on its own, and the plain pieces are joined in order.
        for (int off = 0; off < data.length; off += blockSize) {
            out.write(cipher.doFinal(data, off, blockSize));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void publicKeyIsBuiltOnceAndEncryptsInBlocks() throws Exception {
        rsa.mPublicKey = null;
        service.initPublicKey();
        PublicKey key = rsa.mPublicKey;
        assertNotNull(key);
        service.initPublicKey();
        // A second call keeps the same object rather than building the key again.
        assertSame(key, rsa.mPublicKey);

        String source = "0123456789".repeat(30);
        String encrypted = service.encryptByPublic(source);
        // With PKCS#1 padding a 2048-bit key takes at most 245 bytes per block, so 300 bytes need
        // two blocks of 256 bytes, 512 in all.
        assertEquals(512, Base64.getDecoder().decode(encrypted).length);
        assertEquals(source, decrypt(encrypted, assetKeyPrivate(), 256));
    }

    @Test
    public void privateKeyIsFetchedOnceAndEncryptsTheUdid() throws Exception {
        // With no private key yet, encrypting the UDID fails.
        assertThrows(IllegalArgumentException.class, service::encryptUDID);
        AccountServer server = new AccountServer(APPID, APP_KEY);
        server.start();
        try {
            service.initPrivateKey(APPID, APP_KEY, "udid-1");
        } finally {
            server.stop();
        }
        PrivateKey key = rsa.privateKey;
        // The server is stopped, so this call succeeds only because the stored key is kept; the
        // UDID also stays the first one.
        service.initPrivateKey(APPID, APP_KEY, "udid-2");
        assertSame(key, rsa.privateKey);
        assertEquals("udid-1", rsa.UDID);

        RSAPrivateCrtKey crt = (RSAPrivateCrtKey) key;
        // The public half is rebuilt from the modulus and public exponent of the fetched key.
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()));
        // The UDID is encrypted with the private key in 128-byte blocks, that is with a 1024-bit
        // key, and opens with the public half.
        assertEquals("udid-1", decrypt(service.encryptUDID(), pub, 128));
    }

    @Test
    public void failedFetchThrowsAndKeepsNoKey() throws Exception {
        AccountServer server = new AccountServer(APPID, APP_KEY);
        server.start();
        try {
            // A wrong app key makes the server refuse with 403, which surfaces as a
            // NetworkException.
            service.initPrivateKey(APPID, "wrong-key", "udid-1");
            fail();
        } catch (NetworkException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("403"));
        } finally {
            server.stop();
        }
        // A failed fetch leaves neither a key nor a UDID behind.
        assertNull(rsa.privateKey);
        assertNull(rsa.UDID);

        BaseService impatient = new BaseService() {
            {
                // A 300 ms read timeout keeps the wait short.
                readTimeout = 300;
            }
        };
        int port = new URL(DomainUtils.getInstance().getDomain()).getPort();
        // Binding the domain's port accepts connections but never answers them, so the read runs
        // out of time.
        try (ServerSocket silent = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"))) {
            impatient.initPrivateKey(APPID, APP_KEY, "udid-1");
            fail();
        } catch (TimeoutException expected) {
            assertNull(rsa.privateKey);
        }
    }

    @Test
    public void paramsCarryTheDeviceTheOverridesAndTheSign() throws Exception {
        Map<String, Object> base = service.getBaseParams();
        assertEquals(YLSharePreferences.getDevid(Utils.getContext()), base.get("devid"));
        assertEquals("1001", base.get("gameid"));
        assertEquals("2001", base.get("adid"));
        assertEquals("", base.get("promotion_id"));
        assertEquals("3001", base.get("pkgid"));
        assertEquals("com.pelvanix.com", base.get("pkgbnd"));
        assertEquals("0", base.get("cpsid"));
        assertEquals(5, base.get("versioncode"));
        // channelkey is sent only when it is not empty.
        assertFalse(service.getBaseParams("s", 1L, "m", "").containsKey("channelkey"));
        assertEquals("ck", service.getBaseParams("s", 1L, "m", "ck").get("channelkey"));

        Map<String, Object> call = new HashMap<>();
        call.put("gameid", "override");
        call.put("uid", 7);
        Map<String, Object> encrypted = service.getEncryptionMap(call);
        // Base and call parameters are all packed into one encrypted field.
        assertEquals(Collections.singleton("envkeydata"), encrypted.keySet());
        JSONObject sent = new JSONObject(decrypt((String) encrypted.get("envkeydata"), assetKeyPrivate(), 256));
        // Call values win over base ones, and base values missing from the call are still sent.
        assertEquals("override", sent.get("gameid"));
        assertEquals(7, sent.get("uid"));
        assertEquals(base.get("devid"), sent.get("devid"));

        // Pins the MD5 helper to a fixed digest, so the sign check below rests on a checked
        // helper.
        assertEquals("68b05ab4b95777a05f12f5254bb9553f", MD5.getMD5String("k1700000000"));
        Map<String, Object> index = service.getGameIndexParams("k", "");
        // An empty action leaves the key out, while a non-empty one is sent.
        assertFalse(index.containsKey("action"));
        long time = (Long) index.get("time");
        // time is in seconds and is taken at the call, so it lies within 5 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 5);
        // The sign is the MD5 of the key followed by the time, as in "k" + 1700000000 for the
        // digest above.
        assertEquals(MD5.getMD5String("k" + time), index.get("sign"));
        assertEquals("login", service.getGameIndexParams("k", "login").get("action"));
    }
}
