/*
 * Finishes setting up recording playback once the fragment's MediaPlayer reports that it is
 * prepared. It attaches the play/pause click handler and sizes the seek bar to the track length.
 * It then starts a SeekBarUpdater on the main thread and attaches SeekBarListener for user seeks.
 * Finally it shows the playback controls in place of the score indicator.
 */
package app.calls;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.binding.CallDetailsBinding;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CallDetailsFragment fragment;

    public MediaPreparedListener(CallDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        CallDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CallDetailsBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CallDetailsClickListener clickListener = new CallDetailsClickListener(fragment, 5);
        // The toggle is wired only here, so start() is never called on a player that is not yet
        // prepared, which MediaPlayer rejects.
        binding.photoView.setOnClickListener(clickListener);
        MediaPlayer player = fragment.mediaPlayer;
        if (player != null) {
            CallDetailsBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int duration = player.getDuration();
            // Seek bar units are the player's milliseconds, so a progress of 30000 is 30 seconds;
            // SeekBarListener passes progress straight to seekTo.
            binding2.volumeSeekBar.setMax(duration);
            Handler handler = new Handler(Looper.getMainLooper());
            SeekBarUpdater updateRunnable = new SeekBarUpdater(fragment, player, handler);
            // A delay of 0 queues the first update on the main looper, so it runs after this
            // callback returns.
            handler.postDelayed(updateRunnable, 0);
        }
        CallDetailsBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeekBarListener seekListener = new SeekBarListener(fragment);
        binding3.volumeSeekBar.setOnSeekBarChangeListener(seekListener);
        CallDetailsBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.photoView.setVisibility(View.VISIBLE);
        CallDetailsBinding binding5 = fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.volumeSeekBar.setVisibility(View.VISIBLE);
        CallDetailsBinding binding6 = fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE keeps the score indicator's space, so the layout does not shift when the
        // controls appear.
        binding6.scoreIndicator.setVisibility(View.INVISIBLE);
    }
}
