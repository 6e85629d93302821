/*
 * Holds at most one MediaPlayer together with the asset path it was opened for. play reuses it for
 * the same path and otherwise releases it and opens the new asset, pause only pauses a playing
 * track, and release frees the player and clears the shared instance.
 */
package lib.app.core.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one track from the app's assets. One shared instance; release drops it, so a later
 * getInstance makes a new one.
 */
public class MusicPlayer {
    private static final String TAG = "MusicPlayer";
    private static MusicPlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private String asset;

    private MusicPlayer(Context context) {
        // The application context is kept so the shared instance does not hold on to the activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized MusicPlayer getInstance(Context context) {
        if (instance == null) instance = new MusicPlayer(context);
        return instance;
    }

    /**
     * Resumes the track already loaded; another track replaces it. An asset that cannot be opened
     * is logged and nothing plays.
     */
    public void play(String asset, boolean loop) {
        // With no player loaded, or a different path, the old player is released first; for the
        // same path only the looping and start steps apply.
        if (this.mediaPlayer == null || !asset.equals(this.asset)) {
            stop();
            MediaPlayer player = new MediaPlayer();
            // try-with-resources closes the asset descriptor once the player has prepared from it.
            // On failure the new player is released, and since stop already ran, nothing stays
            // loaded: mediaPlayer and asset are both null.
            try (AssetFileDescriptor fd = this.context.getAssets().openFd(asset)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                player.prepare();
            } catch (IOException e) {
                Log.e(TAG, "cannot play " + asset, e);
                player.release();
                return;
            }
            // The fields are set only after prepare succeeds.
            this.mediaPlayer = player;
            this.asset = asset;
        }
        this.mediaPlayer.setLooping(loop);
        // A paused track resumes from where pause left it rather than starting over.
        if (!this.mediaPlayer.isPlaying()) this.mediaPlayer.start();
    }

    public void pause() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) this.mediaPlayer.pause();
    }

    public void release() {
        stop();
        // Locks the class object, the same lock the static synchronized getInstance holds, and
        // clears the field only if it still points to this instance.
        synchronized (MusicPlayer.class) {
            if (instance == this) instance = null;
        }
    }

    private void stop() {
        if (this.mediaPlayer != null) this.mediaPlayer.release();
        this.mediaPlayer = null;
        this.asset = null;
    }
}
