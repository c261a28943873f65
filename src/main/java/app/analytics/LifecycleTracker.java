/*
 * Receives activity lifecycle callbacks and routes each one by kind to one of three targets. Kind
 * 0 walks a ProfilingList whose entries record resume data and screen and foreground timings. Kind
 * 1 drives an AppMeasurementHost's screen store, remote store and resume tracker, and pulls a
 * referrer from launching intents. Any other kind logs notification analytics for launching
 * intents, deduplicated through a weak set of Intents. Kind and target are fixed at construction,
 * and the target is cast to the type its kind expects on every callback.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import app.connector.AnalyticsInterop;
import app.connector.AnalyticsInteropImpl;
import app.core.ComponentContainer;
import app.core.EventLogger;
import app.events.ReservedEventNames;
import app.flags.FeatureFlags;
import app.model.AppMeasurementHost;
import app.model.ForegroundTask;
import app.model.IntentHelper;
import app.model.LocalStore;
import app.model.MeasurementConfig;
import app.model.ReferrerTask;
import app.model.RemoteStore;
import app.model.RemoteTimeTask;
import app.model.ResumeTracker;
import app.model.ScreenChangeTask;
import app.model.ScreenInfo;
import app.model.ScreenTimeTask;
import app.tasks.DispatchRunnable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Logs the "_no" event for an intent whose analytics_data bundle has google.c.a.e equal to "1".
   * When google.c.a.tc is also "1", a "_cmp" campaign event built from google.c.a.c_id is logged
   * first. Any other intent returns without logging.
   */
  public static void logNotificationAnalytics(Intent intent) {
    Bundle bundle = null;
    // Reading extras can throw a RuntimeException. It is logged, the bundle stays null, and the
    // method returns at the enabled check.
    try {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        bundle = extras.getBundle("gcm.n.analytics_data");
      }
    } catch (RuntimeException e) {
      Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
    }
    boolean analyticsEnabled = false;
    if (bundle != null) {
      // Only the exact string "1" enables analytics; a missing key, "0" or "true" all return
      // below.
      analyticsEnabled = "1".equals(bundle.getString("google.c.a.e"));
    }
    if (!analyticsEnabled) {
      return;
    }
    if (bundle != null && "1".equals(bundle.getString("google.c.a.tc"))) {
      // The interop component may be absent from the container; in that case the else branch logs
      // a warning instead of failing.
      AnalyticsInterop analyticsInterop =
          (AnalyticsInterop)
              ComponentContainer.current().get(AnalyticsInterop.class);
      if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        Log.d(
            "FirebaseMessaging",
            "Received event with track-conversion=true. Setting user property and reengagement"
                + " event");
      }
      if (analyticsInterop != null) {
        String campaignId = bundle.getString("google.c.a.c_id");
        // The cast assumes the interop is an AnalyticsInteropImpl; any other implementation would
        // throw ClassCastException here.
        AnalyticsInteropImpl appMeasurement =
            (AnalyticsInteropImpl) analyticsInterop;
        // The campaign id goes to the measurement service's enqueue only when "fcm" is not a
        // reserved name; the campaign event below is logged either way.
        if (!ReservedEventNames.names.contains("fcm")) {
          com.google.android.gms.internal.measurement.f0_2 measurementService = (com.google.android.gms.internal.measurement.f0_2) appMeasurement.measurement.service;
          measurementService.getClass();
          measurementService.enqueue(new com.google.android.gms.internal.measurement.h0_2(measurementService, campaignId, 0));
        }
        Bundle campaignParams = new Bundle();
        campaignParams.putString("source", "Firebase");
        campaignParams.putString("medium", "notification");
        campaignParams.putString("campaign", campaignId);
        appMeasurement.logEvent("fcm", "_cmp", campaignParams);
      } else {
        Log.w(
            "FirebaseMessaging",
            "Unable to set user property for conversion tracking:  analytics library is missing");
      }
    } else if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
    }
    EventLogger.logEvent("_no", bundle);
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    
    // Kind 1: measurement host
    if(kind == 1) { 
      // Resolves a referrer URI from the launching intent and posts a ReferrerTask. The finally
      // block hands the activity to the screen store even on the early returns and on a caught
      // RuntimeException.
      AppMeasurementHost host = (AppMeasurementHost) target;
      try {
        host.logger().debug.log("onActivityCreated");
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        // Intent data is used only when it is hierarchical. No data, or an opaque URI such as
        // "mailto:a", falls back to the referral_url extra.
        Uri referrerData = data;
        if (data == null || !data.isHierarchical()) {
          referrerData = null;
          BaseBundle extras = intent.getExtras();
          if (extras != null) {
            String referrer = extras.getString("com.android.vending.referral_url");
            if (!TextUtils.isEmpty(referrer)) {
              referrerData = Uri.parse(referrer);
            }
          }
        }
        // The parsed extra can itself be opaque, so the hierarchy is checked again, because
        // getQueryParameter throws on opaque URIs.
        if (referrerData == null || !referrerData.isHierarchical()) {
            return;
        }
        host.prepare();
        String source = IntentHelper.fromGoogleSource(intent) ? "gs" : "auto";
        Uri finalUri = referrerData;
        String referrer = referrerData.getQueryParameter("referrer");
        boolean firstLaunch = savedInstanceState == null;
        host.taskQueue().post(new ReferrerTask(this, firstLaunch, finalUri, source, referrer));
      } catch (RuntimeException e) {
        host.logger().warning.log(e, "Throwable caught in onActivityCreated");
      } finally {
        host.screenStore().onCreated(activity, savedInstanceState);
      }
    } 
    
    // Other kinds: notification intents
    else if(kind != 0) {
      // Set.add returns false for an Intent already present, so each Intent object is handled once
      // until onActivityPaused removes it for a finishing activity.
      Set<Intent> cache = (Set<Intent>) target;
      Intent intent = activity.getIntent();
      if (intent == null || !cache.add(intent)) {
        return;
      }
      // On API 25 and lower, the logging is posted to the main looper as a DispatchRunnable
      // instead of running inside the callback.
      if (Build.VERSION.SDK_INT <= 25) {
        new Handler(Looper.getMainLooper())
            .post(new DispatchRunnable(this, 15, intent));
      } else {
        logNotificationAnalytics(intent);
      }
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    if(kind == 1) {
      // The current activity is cleared only if it is the one being destroyed, so destroying a
      // background activity leaves the foreground reference intact.
      LocalStore screenTracker = ((AppMeasurementHost) target).screenStore();
      synchronized (screenTracker.lock) {
        if (activity == screenTracker.currentActivity) {
          screenTracker.currentActivity = null;
        }
      }
      // Removing the per-activity ScreenInfo follows the same features switch that guards
      // recording it on resume.
      if (((MeasurementConfig) screenTracker.config).features.isEnabled()) {
        screenTracker.screens.remove(activity);
      }
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // Kind 0: profiling entries
    if(kind == 0) {
      activity.toString();
      // Stamps lastTickNanos on every non-zero-kind entry; onActivityResumed subtracts this stamp
      // to get the paused span. Entries of kind 0 ignore pauses.
      ProfilingList list = (ProfilingList) target;
      for (int i = 0; i < list.entries.size(); i++) {
        ProfilingEntry entry = (ProfilingEntry) list.entries.get(i);
        switch (entry.kind) {
          case 0:
            break;
          default:
            ScreenTimingTracker timingTracker = (ScreenTimingTracker) entry.payload;
            timingTracker.lastTickNanos = System.nanoTime();
            break;
        }
      }
    } 
    
    // Kind 1: measurement host
    else if(kind == 1) {
      LocalStore screenTracker = ((AppMeasurementHost) target).screenStore();
      // Both flags change together under the lock, so a reader holding the same lock sees a
      // consistent pair.
      synchronized (screenTracker.lock) {
        screenTracker.inForeground = false;
        screenTracker.activityPaused = true;
      }
      ((MeasurementConfig) screenTracker.config)
          .flags
          .getClass();
      // The getClass() call above only dereferences flags, so a null flags throws
      // NullPointerException before the timestamp is taken; the same pattern comes before each
      // elapsedRealtime read below.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // With features disabled, only a ForegroundTask is queued. Otherwise the paused activity's
      // ScreenInfo is captured, and currentScreen moves to previousScreen before the
      // ScreenTimeTask is queued.
      if (!((MeasurementConfig) screenTracker.config).features.isEnabled()) {
        screenTracker.currentScreen = null;
        screenTracker.taskQueue().post(new ForegroundTask(screenTracker, elapsedRealtime, 1));
      } else {
        ScreenInfo screenInfo = screenTracker.buildScreenInfo(activity);
        screenTracker.previousScreen = screenTracker.currentScreen;
        screenTracker.currentScreen = null;
        screenTracker
            .taskQueue()
            .post(new ScreenTimeTask(screenTracker, screenInfo, elapsedRealtime, 1));
      }
      RemoteStore remoteStore = ((AppMeasurementHost) target).remoteStore();
      ((MeasurementConfig) remoteStore.config).flags.getClass();
      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      remoteStore.taskQueue().post(new RemoteTimeTask(remoteStore, elapsedRealtime1, 0));
    } 
    
    // Other kinds: notification intents
    else {
      // Only finishing activities release their intent. One paused without finishing keeps it in
      // the set, so a later onActivityCreated with that same Intent object is skipped.
      Set<Intent> cache = (Set<Intent>) target;
      if (activity.isFinishing()) {
        Intent intent = activity.getIntent();
        cache.remove(intent);
      }
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    
    if(kind == 0) {
      activity.toString();
      // Entries of kind 0 record resume time and memory under the three fl.resume keys. Other
      // entries, when enabled, set the current snapshot's elapsedMs.
      ProfilingList list = (ProfilingList) target;
      for (int i = 0; i < list.entries.size(); i++) {
        ProfilingEntry entry = (ProfilingEntry) list.entries.get(i);
        switch (entry.kind) {
          case 0:
            ResumeRecorder.record((ResumeRecorder) entry.payload, activity, "fl.resume.time", "fl.resume.runtime.memory", "fl.resume.system.memory");
            break;
          default:
            ScreenTimingTracker timingTracker = (ScreenTimingTracker) entry.payload;
            if (!timingTracker.enabled) {
              break;
            }
            ScreenSnapshot currentScreen = timingTracker.currentScreen;
            if (currentScreen != null) {
              // Milliseconds since lastTickNanos, truncated: 1,500,000 ns gives 1 ms.
              // lastTickNanos is set on pause and when the first activity starts.
              currentScreen.elapsedMs = (long) ((System.nanoTime() - timingTracker.lastTickNanos) / 1E6);
            }
            break;
        }
      }
    } 
    
    else if(kind == 1) {
      RemoteStore remoteStore = ((AppMeasurementHost) target).remoteStore();
      ((MeasurementConfig) remoteStore.config).flags.getClass();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      remoteStore.taskQueue().post(new RemoteTimeTask(remoteStore, elapsedRealtime, 1));
      LocalStore screenTracker = ((AppMeasurementHost) target).screenStore();
      // Only a different activity triggers the switch; resuming the same one just sets
      // inForeground. The nested synchronized uses the same monitor, which Java allows
      // re-entrantly.
      synchronized (screenTracker.lock) {
        screenTracker.inForeground = true;
        if (activity != screenTracker.currentActivity) {
          synchronized (screenTracker.lock) {
            screenTracker.currentActivity = activity;
            screenTracker.activityPaused = false;
          }
          if (((MeasurementConfig) screenTracker.config).features.isEnabled()) {
            screenTracker.pendingScreen = null;
            screenTracker.taskQueue().post(new ScreenChangeTask(screenTracker, 1));
          }
        }
      }
      // With features disabled, the pending screen becomes current, a ScreenChangeTask with 0 is
      // queued, and the method ends. Otherwise the activity's ScreenInfo is recorded and a
      // ForegroundTask with 0 goes to the resume tracker.
      if (!((MeasurementConfig) screenTracker.config).features.isEnabled()) {
        screenTracker.currentScreen = screenTracker.pendingScreen;
        screenTracker.taskQueue().post(new ScreenChangeTask(screenTracker, 0));
        return;
      }
      screenTracker.recordScreenInfo(activity, screenTracker.buildScreenInfo(activity), false);
      ResumeTracker resumeTracker = ((MeasurementConfig) screenTracker.config).resumeTracker();
      ((MeasurementConfig) resumeTracker.config)
          .flags
          .getClass();
      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      resumeTracker.taskQueue().post(new ForegroundTask(resumeTracker, elapsedRealtime1, 0));
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    if(kind == 1) {
      // The screen entry is written only when features are enabled, outState is non-null and a
      // ScreenInfo exists for this activity; if any of these is missing, the method returns
      // silently.
      LocalStore screenTracker = ((AppMeasurementHost) target).screenStore();
      if (!((MeasurementConfig) screenTracker.config).features.isEnabled()) {
        return;
      }
      if (outState == null) {
        return;
      }
      ScreenInfo screenInfo = (ScreenInfo) screenTracker.screens.get(activity);
      if (screenInfo == null) {
        return;
      }
      // id, name and referrer_name are nested in one bundle under a single key inside the
      // activity's saved state.
      Bundle bundle = new Bundle();
      bundle.putLong("id", screenInfo.id);
      bundle.putString("name", screenInfo.name);
      bundle.putString("referrer_name", screenInfo.referrerName);
      outState.putBundle("com.google.app_measurement.screen_service", bundle);
    } 
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    
    // Kind 0: profiling entries
    if(kind == 0) {
      activity.toString();
      // Entries of kind 0 only attach a LayoutListener built with 0. Other entries open a new
      // ScreenSnapshot, count the started activity and attach a LayoutListener built with 1.
      ProfilingList list = (ProfilingList) target;
      for (int i = 0; i < list.entries.size(); i++) {
        ProfilingEntry entry = (ProfilingEntry) list.entries.get(i);
        switch (entry.kind) {
          case 0:
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            LayoutListener listener = new LayoutListener(entry, activity, 0);
            viewTreeObserver.addOnGlobalLayoutListener(listener);
            break;
          default:
            activity.toString();
            ScreenTimingTracker timingTracker = (ScreenTimingTracker) entry.payload;
            ScreenSnapshot currentScreen = timingTracker.currentScreen;

            String prevScreenName = null;
            if (currentScreen != null) {
              prevScreenName = currentScreen.name;
            }
            // The snapshot is named by the activity's simple class name and keeps the previous
            // screen's name, or null for the first screen. It is keyed by activity.toString(), the
            // same key that onActivityStopped removes.
            String screenName = activity.getClass().getSimpleName();
            timingTracker.currentScreen = new ScreenSnapshot(screenName, prevScreenName);
            timingTracker.screenMap.put(activity.toString(), timingTracker.currentScreen);
            timingTracker.activeCount++;
            // The count moving from 0 to 1 marks a return to the foreground, unless configChanging
            // is set. After a rotation, the old instance's stop (1→0) and the new instance's start
            // (0→1) both skip the timing events.
            if (timingTracker.activeCount == 1 && !timingTracker.configChanging) {
              activity.toString();
              long nanoTime = System.nanoTime();
              // backgroundNanos holds the last transition time, so leaving at t=10 s and returning
              // at t=13 s gives 3000. Both stamps then restart from now.
              long backgroundMs = (long) ((nanoTime - timingTracker.backgroundNanos) / 1E6);
              timingTracker.backgroundNanos = nanoTime;
              timingTracker.lastTickNanos = nanoTime;
              if (timingTracker.enabled) {
                String screenName2 = activity.getClass().getSimpleName();
                HashMap eventParams = new HashMap();
                eventParams.put("fl.current.screen", screenName2);
                String formattedBackground = Long.toString(backgroundMs);
                eventParams.put("fl.background.time", formattedBackground);
                EventReporter reporter = EventReporter.getInstance();
                // The event goes out only while feature flag 16 is on; otherwise the reporter is
                // just dereferenced.
                if (!FeatureFlags.isEnabled(16)) {
                  reporter.getClass();
                } else {
                  reporter.logEvent("Flurry.ForegroundTime", 6, eventParams, false, false);
                }
              }
            }
            View decorView2 = activity.getWindow().getDecorView();
            ViewTreeObserver viewTreeObserver2 = decorView2.getViewTreeObserver();
            LayoutListener listener2 = new LayoutListener(entry, activity, 1);
            viewTreeObserver2.addOnGlobalLayoutListener(listener2);
            break;
        }
      }
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    
    // Kind 0: profiling entries
    if(kind == 0) {
      activity.toString();
      ProfilingList list = (ProfilingList) target;
      // Entries of kind 0 ignore stops. Other entries drop the activity's snapshot, lower the
      // count, and may report foreground time and screen time.
      for (int i = 0; i < list.entries.size(); i++) {
        ProfilingEntry entry = (ProfilingEntry) list.entries.get(i);
        switch (entry.kind) {
          case 0:
            break;
          default:
            ScreenTimingTracker timingTracker = (ScreenTimingTracker) entry.payload;
            ScreenSnapshot screenSnapshot = 
                (ScreenSnapshot) timingTracker.screenMap.remove(activity.toString());
            // This is set on every stop and kept until the next stop, so it also suppresses the
            // event on the following start.
            timingTracker.configChanging = activity.isChangingConfigurations();
            timingTracker.activeCount--;
            if (timingTracker.activeCount == 0 && !timingTracker.configChanging) {
              activity.toString();
              long nanoTime = System.nanoTime();
              // backgroundNanos was reset when the app came to the foreground, so 45 s visible
              // gives 45000 here.
              long foregroundMs = (long) ((nanoTime - timingTracker.backgroundNanos) / 1E6);
              timingTracker.backgroundNanos = nanoTime;
              if (timingTracker.enabled) {
                String screenName2 = activity.getClass().getSimpleName();
                HashMap eventParams = new HashMap();
                eventParams.put("fl.current.screen", screenName2);
                String formattedForeground = Long.toString(foregroundMs);
                eventParams.put("fl.foreground.time", formattedForeground);
                EventReporter reporter = EventReporter.getInstance();
                if (!FeatureFlags.isEnabled(16)) {
                  reporter.getClass();
                } else {
                  reporter.logEvent("Flurry.ForegroundTime", 6, eventParams, false, false);
                }
              }
            }
            // Screen time needs an enabled tracker and a tracked snapshot. If no start was seen
            // under this activity's toString key, there is no snapshot and nothing is reported.
            if (!timingTracker.enabled || screenSnapshot == null || !screenSnapshot.tracked) {
              break;
            }
            EventReporter reporter = EventReporter.getInstance();
            long elapsedMs = (long) ((System.nanoTime() - screenSnapshot.startNanos) / 1E6);
            HashMap eventParams = screenSnapshot.params;
            String elapsed = Long.toString(elapsedMs);
            eventParams.put("fl.duration", elapsed);
            if (FeatureFlags.isEnabled(16)) {
              reporter.logEvent("Flurry.ScreenTime", 6, eventParams, true, false);
            }
            // The flag is cleared even when flag 16 suppresses the event, so each snapshot is
            // reported at most once.
            screenSnapshot.tracked = false;
            break;
        }
      }
    }
  }

  private final void noteCreated(Activity activity, Bundle bundle) {
    
  }

  private final void noteStarted(Activity activity) {
    
  }

  private final void noteResumed(Activity activity) {
    
  }

  private final void notePaused(Activity activity) {
    
  }

  private final void noteSaved(Activity activity, Bundle bundle) {
    
  }

  private final void noteStateSaved(Activity activity, Bundle bundle) {
    
  }

  private final void noteStopped(Activity activity) {
    
  }

  private final void noteDestroyed(Activity activity) {
    
  }

  private final void noteFinished(Activity activity) {
    
  }

  private final void noteDetached(Activity activity) {
    
  }

  /**
   * Cast on each callback to ProfilingList for kind 0, AppMeasurementHost for kind 1, or
   * Set<Intent> otherwise; a mismatched pair throws ClassCastException at the first callback that
   * casts it.
   */
  public final Object target;
  public final int kind;

  public LifecycleTracker(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Notification mode uses kind 2 and a WeakHashMap-backed set, so Intents no longer referenced
   * elsewhere drop out of the set without explicit removal.
   */
  public LifecycleTracker() {
    kind = 2;
    target = Collections.newSetFromMap(new WeakHashMap());
  }
}
