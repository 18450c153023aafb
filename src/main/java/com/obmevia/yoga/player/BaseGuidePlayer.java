package com.obmevia.yoga.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import app.guide.PlayerCompletionListener;

/**
 * Plays one guide clip at a time from the app's assets.
 */
public class BaseGuidePlayer {
    private static final String TAG = "BaseGuidePlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;

    public BaseGuidePlayer(Context context) {
        this.context = context;
    }

    /**
     * Stops the clip that is playing, then plays assetName (a path under assets, such as
     * "C-8/C-8-2.mp3"). The listener, which may be null, hears when the clip ends. A missing
     * asset is logged and nothing plays.
     */
    public void play(String assetName, PlayerCompletionListener listener) {
        release();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "cannot play " + assetName, e);
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
