package app.calls;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Moves the call recording's seek bar along with playback: each run shows the player's position
 * and posts the next run, until the fragment's view is gone.
 */
public final class SeekBarUpdater implements Runnable {
    /** Time between two updates, in milliseconds. */
    private static final long INTERVAL = 1000L;

    public final CallDetailsFragment fragment;
    public final MediaPlayer player;
    public final Handler handler;

    public SeekBarUpdater(CallDetailsFragment fragment, MediaPlayer player, Handler handler) {
        this.fragment = fragment;
        this.player = player;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Once the view is destroyed the player has been released, so it is not read again.
        if (fragment.getView() == null || fragment.mediaPlayer != player) {
            return;
        }
        fragment.binding.volumeSeekBar.setProgress(player.getCurrentPosition());
        handler.postDelayed(this, INTERVAL);
    }
}
