/*
 * Static one-line wrappers around platform audio, notification, bitmap-decoding and configuration
 * calls. The methods cover releasing and building audio-focus requests with transient gain and
 * delayed gain allowed, and fetching or creating a notification channel under one fixed id. They
 * also reset outputs and the preferred color space on BitmapFactory.Options, select low-latency
 * AudioTrack performance and set a Configuration's color mode. Builder methods return the builder
 * so calls can be chained.
 */
package com.twilio.audioswitch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Abstraction around version specific APIs.
 */
public abstract class ApiCompat {
    public static void abandonAudioFocus(
            final AudioManager audioManager,
            final AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static NotificationChannel getFallbackNotificationChannel(
            final NotificationManager notificationManager) {
        // The lookup uses the same literal id that createFallbackNotificationChannel assigns, so
        // both must change together or the created channel will not be found.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackNotificationChannel(final String appName) {
        // The channel uses the application name as its user-visible name and default importance.
        return new NotificationChannel("fcm_fallback_notification_channel",
                appName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // Requests focus with transient gain, meaning the focus is held only temporarily rather
        // than for an open-ended period.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder setAcceptsDelayedFocusGain(
            final AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    /**
     * Clearing the decode outputs keeps a reused Options object from still reporting a previous
     * decode's config.
     */
    public static void clearOutConfig(final BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearOutColorSpace(final BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static AudioTrack.Builder setPerformanceMode(final AudioTrack.Builder builder) {
        return builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }

    public static void setColorMode(final Configuration configuration, final int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clearPreferredColorSpace(final BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
