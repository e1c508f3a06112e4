/*
 * Drives the channel core library through one Robolectric run, as a host app would. It builds an
 * activity, initialises Utils with it and starts a local AccountServer. It then creates a channel
 * from ChannleFactory and calls init, setUserUniqueID, registSuccess and pay in that order,
 * printing after each call the log lines captured under two tags. Next, BaseService loads the
 * public key, uses it to encrypt a JSON string, and then loads the private key with the same id
 * and key the server was built with. The server is stopped in a finally block, so it shuts down
 * even if a call throws.
 */
package com.fenmevel.core;

import android.app.Activity;

import com.fenmevel.core.market.BaseChannle;
import com.fenmevel.core.market.ChannleFactory;
import com.fenmevel.core.model.BaseMedia;
import com.fenmevel.core.model.PayResultBean;
import com.fenmevel.core.service.BaseService;
import com.fenmevel.core.service.utils.RSAContext;
import com.fenmevel.core.stub.AccountServer;
import com.fenmevel.core.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * One short run of the channel core library, playing its caller's part:
 * `mvn -q test -Dtest=CoreExampleRun`. Prints what each call gives back, and what the ad SDK
 * stand-in logged for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreExampleRun {

    /**
     * Prints the label, then only the captured entries under the two tags, then clears the shadow
     * log; without the clear, each print would repeat the entries of every earlier call.
     */
    private static void printSent(String call) {
        System.out.println(call);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ToutiaoChannle") || item.tag.equals("YLCore")) {
                System.out.println("    " + item.tag + ": " + item.msg);
            }
        }
        ShadowLog.clear();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity);
        // The id 1001 and key "app-key" are passed again to initPrivateKey below, so keep the two
        // places in step.
        AccountServer server = new AccountServer(1001, "app-key");
        server.start();
        try {
            // Drops log output from activity setup and Utils.init, so the first print shows only
            // what channel init logged.
            ShadowLog.clear();
            BaseChannle channle = ChannleFactory.getInstance().CreateChannle();
            channle.init(activity, Utils.fromJson("{\"reporttype\":\"sdk\",\"report_out_day\":7}", BaseMedia.class));
            printSent("channel init " + channle.getChannelType() + ", channel id \"" + channle.getChannleId() + "\"");
            channle.setUserUniqueID("player-1");
            printSent("setUserUniqueID(player-1)");
            channle.registSuccess();
            printSent("registSuccess()");
            channle.pay(Utils.fromJson("{\"sendReport\":1,\"dtorid\":\"YL20240001\",\"reportMoney\":1999}", PayResultBean.class));
            printSent("pay(order YL20240001, 1999 cents, sendReport 1)");

            BaseService service = new BaseService();
            service.initPublicKey();
            System.out.println("initPublicKey -> " + RSAContext.shareContext().mPublicKey.getAlgorithm() + " public key, "
                    + RSAContext.shareContext().mPublicKey.getEncoded().length + " bytes encoded");
            String encrypted = service.encryptByPublic("{\"uid\":\"player-1\"}");
            // substring(0, 32) throws if the Base64 result is shorter than 32 characters.
            System.out.println("encryptByPublic -> " + encrypted.length() + " base64 chars: " + encrypted.substring(0, 32) + "...");
            service.initPrivateKey(1001, "app-key", "udid-example");
            System.out.println("initPrivateKey -> " + RSAContext.shareContext().privateKey.getFormat() + " private key from the account server, UDID "
                    + RSAContext.shareContext().UDID);
        } finally {
            server.stop();
        }
    }
}
