package com.fast.mixsdk.zx.audio.play.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Describe:音频实现
 **/
public interface PlayAudioImpl {
    /**
     * 系统音频文件播放
     *
     * @param file 文件
     */
    default void systemPlay(Activity activity, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From API N, a content uri comes from the FileProvider whose authority is the package
        // name plus ".fileprovider". Lower versions get a plain file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//解决7.0以上系统文件路径问题
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file.getAbsoluteFile());
        }
        //设置要查看的uri和类型
        intent.setDataAndType(uri, "audio/*");
        //授予目录临时共享权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Hands the file to an external app, which reads it through the uri permission granted
        // above.
        activity.startActivity(intent);
    }

    /**
     * 开始播放
     */
    void startPlay();

    /**
     * 暂停播放
     */
    void pausePlay();

    /**
     * 重新播放
     */
    void restartPlay();

    /**
     * 停止播放
     */
    void stopPlay();
}
