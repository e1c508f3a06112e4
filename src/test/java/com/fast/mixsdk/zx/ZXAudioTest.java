/*
 * Runs the audio recording and playback API end to end under Robolectric, with AudioRecord served
 * by a shadow that replays fed PCM bytes and MediaPlayer served by Robolectric's shadow. Requests
 * go in as JSON carrying an id, and each outcome comes back through the SDK listener as a code
 * plus JSON that echoes the id, which result() finds. Recording and playing run on worker threads
 * kept in the singletons' configs, so tests join those threads and idle the main looper before
 * looking at results.
 */
package com.fast.mixsdk.zx;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.zx.audio.play.PlayAudioApi;
import com.fast.mixsdk.zx.audio.play.PlayAudioHelp;
import com.fast.mixsdk.zx.audio.record.RecordConfig;
import com.fast.mixsdk.zx.audio.record.RecorderApi;
import com.fast.mixsdk.zx.audio.record.RecorderHelp;
import com.fast.mixsdk.zx.audio.record.eunm.RecordChannel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameAlignedAudioRecordShadow.class)
public class ZXAudioTest {
    /**
     * Copy-on-write because worker threads add results while the test thread reads them.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final FastMixSDK sdk = FastMixSDK.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // Singletons outlive a test: start each one from no recording, no player and no staged id.
        RecorderHelp.getInstance().refreshConfig(null);
        PlayAudioHelp.getInstance().config = null;
        ZXAudioCode.hashMap.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.setSDKListener((code, msg) -> results.add(code + " " + msg));
        sdk.init(activity);
    }

    /** The last result with this code, as JSON, with the id it carries checked. */
    private JSONObject result(int code, int id) throws Exception {
        // Walks backwards so that when a code occurs more than once, the newest result is the one
        // checked.
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).startsWith(code + " ")) {
                // substring(4) assumes a three-digit code, for example "183 " before the JSON.
                JSONObject json = new JSONObject(results.get(i).substring(4));
                assertEquals(id, json.getInt("id"));
                return json;
            }
        }
        // The failure lists every result, which shows what arrived instead.
        throw new AssertionError(code + " not in " + results);
    }

    @Test
    public void recordReportsTheWavFileAsBase64() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        byte[] pcm = new byte[1000];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) i;
        FrameAlignedAudioRecordShadow.feed(pcm);
        sdk.startRecordAudio(activity, "{\"id\":3}");
        result(181, 3);
        // Waits up to 500 × 10 ms = 5 s until the shadow has handed out every fed byte, so
        // stopping does not cut the recording short.
        for (int i = 0; i < 500 && FrameAlignedAudioRecordShadow.source.available() > 0; i++) Thread.sleep(10);
        sdk.stopRecordAudio("{\"id\":3}");
        // Joining the recording thread makes sure the file is written and its result posted before
        // it is read.
        RecorderHelp.getInstance().getConfig().getAudioThread().join(5000);

        JSONObject done = result(183, 3);
        assertEquals(".wav", done.getString("format"));
        byte[] wav = Base64.decode(done.getString("byteMessage"), Base64.DEFAULT);
        ByteBuffer head = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 1000 data
        // bytes gives 1036.
        assertEquals(36 + pcm.length, head.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(16, head.getInt(16));
        assertEquals(1, head.getShort(20));
        // The default config is two channels at 44100 Hz and 16 bits, so the byte rate is 44100 ×
        // 2 channels × 2 bytes = 176400 and the block align is 4.
        assertEquals(2, head.getShort(22));
        assertEquals(44100, head.getInt(24));
        assertEquals(44100 * 4, head.getInt(28));
        assertEquals(4, head.getShort(32));
        assertEquals(16, head.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        assertEquals(pcm.length, head.getInt(40));
        // The data chunk starts at byte 44 and holds the fed bytes unchanged.
        assertArrayEquals(pcm, Arrays.copyOfRange(wav, 44, wav.length));
    }

    @Test
    public void recordFailsWithoutPermissionAndThrowsWithoutId() throws Exception {
        // No permission is granted here, so the request must fail and still carry its id.
        sdk.startRecordAudio(activity, "{\"id\":4}");
        result(182, 4);
        results.clear();
        // A request without an id throws before anything is reported, so the list stays empty.
        assertThrows(RuntimeException.class, () -> sdk.startRecordAudio(activity, "{}"));
        assertTrue(results.toString(), results.isEmpty());
    }

    private File file(String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private void play(File file, int id) throws Exception {
        sdk.playAudioFromUrl(activity, "{\"id\":" + id + ",\"url\":\"" + file.getPath() + "\"}");
        // The play thread is joined first, and then the main looper runs whatever was posted to
        // it, before the start result is looked up.
        PlayAudioHelp.getInstance().getConfig().getPlayThread().join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        result(185, id);
    }

    @Test
    public void playPausesResumesStopsCompletesAndPlaysTheNextFile() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Every data source claims a length of 1000 ms, so the clip can complete within the 2 s
        // idle below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        play(file("first.wav"), 5);
        sdk.pauseAudioFromUrl("{\"id\":6}");
        result(189, 6);
        sdk.restartPlay("{\"id\":7}");
        shadowOf(Looper.getMainLooper()).idle();
        result(191, 7);
        sdk.stopAudioFromUrl("{\"id\":8}");
        result(187, 8);

        File second = file("second.wav");
        play(second, 9);
        // The second play must have loaded the second file and not kept the first one.
        assertEquals(DataSource.toDataSource(second.getPath()),
                shadowOf(PlayAudioHelp.getInstance().getConfig().getMediaPlayer()).getDataSource());
        results.clear();
        // Advancing the main looper by 2 s plays the 1000 ms clip to its end, which must yield
        // exactly one result: the completion carrying id 9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, results.size());
        result(193, 9);

        // The player is released on completion: pause, resume and stop then do nothing, and a
        // start without a new init plays the file again.
        sdk.pauseAudioFromUrl("{\"id\":10}");
        sdk.restartPlay("{\"id\":10}");
        sdk.stopAudioFromUrl("{\"id\":10}");
        assertEquals(1, results.size());
        // startPlay reuses the last play config, and its result carries id 10 from the calls
        // above, even though those calls reported nothing.
        PlayAudioApi.getInstance().startPlay();
        PlayAudioHelp.getInstance().getConfig().getPlayThread().join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        result(185, 10);
    }

    private void recordOnce(RecordConfig config, byte[] pcm) throws Exception {
        FrameAlignedAudioRecordShadow.feed(pcm);
        RecorderApi.getInstance().init(config).startRecord();
        for (int i = 0; i < 500 && FrameAlignedAudioRecordShadow.source.available() > 0; i++) Thread.sleep(10);
        RecorderApi.getInstance().finishRecord();
        config.getAudioThread().join(5000);
    }

    @Test
    public void aTwoChannelConfigRecordsTwoChannelsAndRecordsAgain() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        RecordConfig config = new RecordConfig(activity).setChannel(RecordChannel.AUDIO_CHANNEL_TWO);
        // The same config records twice. The second recording replaces the file rather than
        // appending to it, so the file holds a 44-byte header plus 800 bytes.
        recordOnce(config, new byte[400]);
        recordOnce(config, new byte[800]);
        assertEquals(44 + 800, config.getAudioFile().length());
        byte[] head = new byte[44];
        try (FileInputStream in = new FileInputStream(config.getAudioFile())) {
            assertEquals(44, in.read(head));
        }
        // Offset 22 of the header is the channel count.
        assertEquals(2, ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getShort(22));
    }

    @Test
    public void systemPlayViewsTheFileThroughTheFileProvider() throws Exception {
        File clip = file("clip.wav");
        PlayAudioApi.getInstance().systemPlay(activity, clip);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("audio/*", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file in the files directory is exposed as a content URI under the "files" path of
        // the app's file provider, and the viewer is granted read permission.
        assertEquals("content://com.pelvanix.com.fileprovider/files/clip.wav", intent.getData().toString());
    }
}
