/*
 * Plays guide audio clips from the assets, one at a time. Each play frees the previous MediaPlayer
 * and copies the asset into the cache once. It then opens that copy by path and prepares it
 * synchronously before starting. The mediaPlayer field is the only state, and the last player
 * stays held until release is called.
 */
package com.obmevia.yoga.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        // Releasing first makes a new play cut off the current clip instead of overlapping it.
        release();
        try {
            String path = copyOf(assetName).getPath();
            MediaPlayer player = new MediaPlayer();
            // Stored before setDataSource, so the catch can still release a player that fails
            // part-way.
            mediaPlayer = player;
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            // prepare blocks the calling thread until the file is ready, so start can follow at
            // once with no prepared callback.
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException e) {
            Log.w(TAG, "cannot play " + assetName, e);
            release();
        }
    }

    /**
     * The clip as a file in the cache, copied from the assets on first use; the player opens it by
     * path (an asset's file descriptor cannot be released on the JVM host the app runs on here).
     */
    private File copyOf(String assetName) throws IOException {
        // Example: "C-8/C-8-2.mp3" becomes cacheDir/guide/C-8/C-8-2.mp3, keeping the asset's
        // folders; once the file exists, every later call reuses it.
        File file = new File(context.getCacheDir(), "guide" + File.separator + assetName);
        if (!file.isFile()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
