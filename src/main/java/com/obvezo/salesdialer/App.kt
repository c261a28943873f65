/*
 * Runs process-wide setup each time the application starts: it initialises AppLogger, OneSignal
 * push handling and, when analytics are enabled, Flurry. On the first launch only, it also starts
 * the install-referrer lookup against the Play Store's referrer service. The Flurry setup queues
 * an init task and several follow-up tasks on one shared worker. It also subscribes a lazily
 * created observer set to each provider, guarded by FlurryCore's initialized flag. The companion
 * lets Java callers log events through AppLogger.
 */
package com.obvezo.salesdialer

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import api.ApiResponseUtils
import binding.ReferrerServiceConnection
import com.onesignal.OneSignal
import core.AppHolder
import flurry.FlurryBootstrap
import flurry.FlurryCore
import flurry.FlurryInitTask
import flurry.FlurryLog
import app.analytics.FlurryObservers
import flurry.FlurryProviders
import flurry.FlurrySettings
import flurry.FlurryTask
import flurry.ProviderTask
import logging.InstallReferrerCommons
import referrer.ReferrerClient
import tracking.InstallReferrerStateListener
import app.ui.RefreshListener
import app.logging.AppLogger
import android.os.Bundle
import android.util.Log

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppLogger.init(this)

        handleOneSignalPushNotification()

        setupFlurryAnalytics()

        // getBoolean defaults to true, so a fresh install or cleared app data counts as a first
        // run. The flag is written false as soon as the lookup has been started, whatever its
        // later outcome, so a failed lookup is not retried on a later launch.
        val sharedPref = getSharedPreferences("sd_saas_session_independent_prefs", Context.MODE_PRIVATE)
        val isFirstRun = sharedPref.getBoolean("pref_is_first_app_run", true)
        if (isFirstRun) {
            getInstallReferrer()

            val editor = sharedPref.edit()
            editor.putBoolean("pref_is_first_app_run", false)
            editor.apply()
        }

    }

    /**
     * Does nothing unless ApiResponseUtils.isAnalyticsEnabled() is true. If FlurryCore.initialized
     * is already set, it only logs. The flag is set true only at the very end, after every task
     * has been queued. The modules list handed to FlurryInitTask is empty.
     */
    private fun setupFlurryAnalytics() {
        val modules = ArrayList<Any>()

        if (ApiResponseUtils.isAnalyticsEnabled()) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw IllegalArgumentException("API key not specified")
            }
            AppHolder.context = applicationContext
            FlurrySettings.getInstance().apiKey = "YOUR_FLURRY_API_KEY"
            val worker = FlurryCore.getWorker()
            val initialized = FlurryCore.initialized
            if (initialized.get()) {
                FlurryLog.log(Log.VERBOSE, "Invalid call to Init. Flurry is already initialized")
            } else {
                FlurryLog.log(Log.VERBOSE, "Initializing Flurry SDK")
                if (initialized.get()) {
                    FlurryLog.log(Log.VERBOSE, "Overridden call to register. Flurry is already initialized")
                }
                // FlurryBootstrap.prepare() runs on the calling thread before FlurryInitTask is
                // queued on the worker.
                FlurryBootstrap.prepare()
                worker.submit(FlurryInitTask(this, modules))

                // Lazily created shared observer set
                val observers = synchronized(FlurryObservers::class.java) {
                    // Locking on the class means concurrent callers end up sharing a single
                    // FlurryObservers instance.
                    if (FlurryObservers.instance == null) {
                        FlurryObservers.instance = FlurryObservers()
                    }
                    FlurryObservers.instance
                }

                val providers = FlurryProviders.getInstance()
                // When the provider registry is null, the fifteen subscriptions are skipped and
                // setup carries on.
                if (providers != null) {
                    providers.locationProvider.subscribe(observers.locationObserver)
                    providers.sessionProvider.subscribe(observers.sessionObserver)
                    providers.appStateProvider.subscribe(observers.appStateObserver)
                    providers.networkProvider.subscribe(observers.networkObserver)
                    providers.deviceProvider.subscribe(observers.deviceObserver)
                    providers.reportingProvider.subscribe(observers.reportingObserver)
                    providers.idProvider.subscribe(observers.idObserver)
                    providers.localeProvider.subscribe(observers.localeObserver)
                    providers.configProvider.subscribe(observers.configObserver)
                    providers.timezoneProvider.subscribe(observers.timezoneObserver)
                    providers.privacyProvider.subscribe(observers.privacyObserver)
                    providers.propertiesProvider.subscribe(observers.propertiesObserver)
                    providers.userProvider.subscribe(observers.userObserver)
                    providers.consentProvider.subscribe(observers.consentObserver)
                    providers.dataProvider.subscribe(observers.dataObserver)
                }

                val settings = FlurrySettings.getInstance()
                // The active key falls back to the configured key only when none is set yet, so an
                // active key that already exists wins.
                if (TextUtils.isEmpty(settings.activeApiKey)) {
                    settings.activeApiKey = settings.apiKey
                }
                FlurryProviders.getInstance().configProvider.start()

                val locationProvider = FlurryProviders.getInstance().locationProvider
                // Location reporting is switched off before the location provider's task is run,
                // and the warning is logged on every pass through this path.
                locationProvider.reportLocation = false
                FlurryLog.log(Log.WARN, "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.")
                locationProvider.runTask(ProviderTask(locationProvider, 1))

                FlurryProviders.getInstance().reportingProvider.enabled = true
                FlurryLog.logEnabled = false
                FlurryLog.logLevel = Log.VERBOSE
                // These four tasks go onto the same worker as FlurryInitTask, in the order 0, 3,
                // the one built from this context, then 2.
                worker.submit(FlurryTask(0))
                worker.submit(FlurryTask(3))
                worker.submit(FlurryTask(this))
                worker.submit(FlurryTask(2))
                initialized.set(true)
            }
        }
    }

    /**
     * OneSignal is given the context before the app id is set, and notification opens are routed
     * to RefreshListener. Opens that nothing has handled yet are delivered only if OneSignal
     * already reports itself initialized.
     */
    private fun handleOneSignalPushNotification() {
        OneSignal.initWithContext(this)

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        OneSignal.notificationOpenedHandler = RefreshListener(this, 2)

        if (OneSignal.initialized) {
            OneSignal.deliverUnhandledOpens()
        }
    }

    /**
     * Checks a new ReferrerClient's state, and for a disconnected client binds the Play Store's
     * referrer service. Each outcome is reported through listener.onSetupFinished with a code.
     * When binding succeeds, nothing is reported here; further reporting is left to the
     * ReferrerServiceConnection.
     */
    private fun getInstallReferrer() {
        val referrerClient = ReferrerClient(this)
        val listener = InstallReferrerStateListener(referrerClient, 16)
        // Client states: 1 connecting, 2 connected, 3 closed, otherwise disconnected
        val state = referrerClient.state
        // Code 0 is reported only when the client is connected and both its service and connection
        // are set. A connected client missing either one falls through to the final branch and
        // binds again.
        if (state == 2 && referrerClient.service != null && referrerClient.connection != null) {
            InstallReferrerCommons.logVerbose("Service connection is valid. No need to re-initialize.")
            listener.onSetupFinished(0)
        } else if (state == 1) {
            InstallReferrerCommons.logWarning("Client is already in the process of connecting to the service.")
            // A connection in progress and a closed client both report code 3 and leave the state
            // unchanged.
            listener.onSetupFinished(3)
        } else if (state == 3) {
            InstallReferrerCommons.logWarning("Client was already closed and can't be reused. Please create another instance.")
            listener.onSetupFinished(3)
        } else {
            InstallReferrerCommons.logVerbose("Starting install referrer service setup.")
            // The explicit component pins the intent to one service in com.android.vending, so
            // queryIntentServices can only find that service.
            val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            intent.component = ComponentName(
                "com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
            )
            val context = referrerClient.context as Context
            val services = context.packageManager.queryIntentServices(intent, 0)
            // Only the first match is used. A null or empty result goes to the "unavailable"
            // branch, which resets state to 0 and reports code 2.
            val serviceInfo = if (services != null && !services.isEmpty()) services[0].serviceInfo else null
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                // Inside the labelled run block, the version-check failures return@compatible and
                // fall through to the "incompatible" report after it. The bind outcomes instead
                // return from the whole method.
                run compatible@{
                    if ("com.android.vending" == packageName && name != null) {
                        val packageManager = context.packageManager
                        try {
                            // A Play Store versionCode below 80837300, or a Play Store that
                            // getPackageInfo cannot find, counts as incompatible.
                            if (packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode < 80837300) {
                                return@compatible
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            return@compatible
                        }
                        val bindIntent = Intent(intent)
                        val connection = ReferrerServiceConnection(referrerClient, 1, listener)
                        // The connection is stored on the client before binding, so it stays set
                        // even when binding then fails.
                        referrerClient.connection = connection
                        // A SecurityException from bindService reports code 4, and a false return
                        // reports code 1. Both reset state to 0.
                        val bound = try {
                            context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE)
                        } catch (e: SecurityException) {
                            InstallReferrerCommons.logWarning("No permission to connect to service.")
                            referrerClient.state = 0
                            listener.onSetupFinished(4)
                            return
                        }
                        if (bound) {
                            InstallReferrerCommons.logVerbose("Service was bonded successfully.")
                            return
                        }
                        InstallReferrerCommons.logWarning("Connection to service is blocked.")
                        referrerClient.state = 0
                        listener.onSetupFinished(1)
                        return
                    }
                }
                // Reached when the found service is outside com.android.vending, its name is null,
                // or the version check failed; it reports code 2.
                InstallReferrerCommons.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.")
                referrerClient.state = 0
                listener.onSetupFinished(2)
            } else {
                referrerClient.state = 0
                InstallReferrerCommons.logVerbose("Install Referrer service unavailable on device.")
                listener.onSetupFinished(2)
            }
        }
    }

    companion object {
        @JvmStatic
        fun logEvent(name: String, params: ((Bundle) -> Any?)?) = AppLogger.logEvent(name, params)
    }
}
