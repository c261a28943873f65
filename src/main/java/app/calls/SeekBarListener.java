/*
 * Lets the user seek through the call recording by dragging the seek bar that
 * MediaPreparedListener sizes to the track length.
 */
package app.calls;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CallDetailsFragment fragment;

    public SeekBarListener(CallDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set from code arrives with fromUser false, so
        // programmatic updates do not feed back into seekTo.
        if (fromUser) {
            MediaPlayer player = fragment.mediaPlayer;
            if (player != null) {
                // progress is in milliseconds because the bar's max is the player's duration.
                player.seekTo(progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
