/*
 * Turns analytics inputs of many shapes into frames for the FramePipeline singleton. The kind
 * fixed at construction picks one branch of accept. That branch casts the input and then does one
 * of three things: submits a frame, hands an uncaught crash to a listener, or drops the input.
 * State shared across instances includes the static TypedFrame.orientation and the
 * CrashReport.counter sequence. The device-info branch also reads system services through
 * AppHolder.context.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import binding.HandlerHolder;
import core.AppHolder;
import bits.BitFlags;
import flurry.FramePipeline;
import flurry.FlurryLog;
import flurry.UnboxedEnums;

/**
 * Single handler whose branch is chosen by kind. Each branch casts obj to its own type, and most
 * build a TypedFrame whose second argument is a fixed number per branch and submit it to the
 * FramePipeline instance.
 */
public final class FrameObserver implements EventHandler {

    /**
     * Selects the branch of accept. Values 0 to 13 have their own case, and any other value treats
     * the input as a time zone String.
     */
    public final int kind;

    public FrameObserver(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind with no shared work before the switch. The cast in each case throws
     * ClassCastException when the input has a different type.
     */
    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0:
                Dimensions dimensions = (Dimensions) input;
                int scaledWidth = UnboxedEnums.ordinal(dimensions.width);
                int scaledHeight = UnboxedEnums.ordinal(dimensions.height);
                FramePipeline.getInstance().submit(new TypedFrame(new AppStateEvent(scaledWidth, scaledHeight), 10));
                return;
            case 1:
                TriStateEvent event = (TriStateEvent) input;
                // The switch map is indexed by type minus one, so type is expected to start at 1.
                // Mapped value 1 gives a StartupEvent frame tagged 0, 2 and 3 give SettingsEvent
                // frames tagged 11 with true and false, and any other value sends nothing.
                switch (OrdinalSwitchMap.switchMap[event.type - 1]) {
                    case 1:
                        FramePipeline.getInstance().submit(new TypedFrame(new StartupEvent(0), 0));
                        return;
                    case 2:
                        FramePipeline.getInstance().submit(new TypedFrame(new SettingsEvent(0, true), 11));
                        return;
                    case 3:
                        FramePipeline.getInstance().submit(new TypedFrame(new SettingsEvent(0, false), 11));
                        return;
                    default:
                        return;
                }
            case 2:
                // Only null passes this case, and it is logged rather than sent. Any non-null
                // input raises ClassCastException.
                if (input != null) {
                    throw new ClassCastException();
                }
                FlurryLog.log(2, "Consent is null, do not send the frame.");
                return;
            case 3:
                ErrorInfo errorInfo = (ErrorInfo) input;
                if (errorInfo == null) {
                    FlurryLog.log(2, "Error is null, do not send the frame.");
                } else {
                    String errorType = errorInfo.type;
                    // The frame list is carried only for uncaught errors and is null for every
                    // other type.
                    List list = "uncaught".equals(errorType) ? errorInfo.frames : null;
                    // Each report takes the next value of the shared counter, so ids increase
                    // across all observers.
                    int errorId = CrashReport.counter.incrementAndGet();
                    String errorMessage = errorInfo.message;
                    String errorSessionId = errorInfo.sessionId;
                    long errorTimestamp = errorInfo.timestamp;
                    HashMap errorParams = errorInfo.params;
                    Throwable throwable = errorInfo.throwable;
                    String stackTraceText;
                    if (throwable == null) {
                        stackTraceText = "";
                    } else {
                        // Each frame of the throwable is written followed by a line separator. If
                        // there is a direct cause, a blank line, the "Caused by: " prefix and the
                        // cause's frames follow. Causes nested deeper than that are not included.
                        StringBuilder stringBuilder = new StringBuilder();
                        StackTraceElement[] stackTrace = throwable.getStackTrace();
                        int frameCount = stackTrace.length;
                        for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                            stringBuilder.append(stackTrace[frameIndex]);
                            stringBuilder.append(Constants.lineSeparator);
                        }
                        if (throwable.getCause() != null) {
                            stringBuilder.append(Constants.lineSeparator);
                            stringBuilder.append("Caused by: ");
                            stackTrace = throwable.getCause().getStackTrace();
                            int causeFrameCount = stackTrace.length;
                            for (int causeFrameIndex = 0; causeFrameIndex < causeFrameCount; causeFrameIndex++) {
                                stringBuilder.append(stackTrace[causeFrameIndex]);
                                stringBuilder.append(Constants.lineSeparator);
                            }
                        }
                        stackTraceText = stringBuilder.toString();
                    }
                    // The seventh argument works out as follows. With a throwable it is 3 for
                    // "uncaught" and 2 otherwise. Without a throwable it is 3 for "native" and 1
                    // otherwise. For example, type "caught" with a throwable gives 2, and "native"
                    // without one gives 3. The eighth argument is 2 when a throwable is present
                    // and 0 when it is not.
                    CrashEventData crashEventData = new CrashEventData(errorId, errorType, errorTimestamp, errorSessionId, errorMessage, stackTraceText, throwable != null ? "uncaught".equals(errorType) ? 3 : 2 : "native".equals(errorType) ? 3 : 1, throwable != null ? 2 : 0, errorParams, errorInfo.customData, list, "", "");
                    CrashReport crashReport = new CrashReport(crashEventData);
                    if ("uncaught".equals(errorType)) {
                        // Uncaught crashes go straight to the registered crash listener
                        Listener listener = (CrashHandler) ((HandlerHolder) FramePipeline.getInstance().stopwatch.delegate).handler;
                        // With no registered handler, an uncaught crash report is dropped. It is
                        // not submitted to the pipeline in that case.
                        if (listener != null) {
                            listener.onCrash(crashReport);
                        }
                    } else {
                        FramePipeline.getInstance().submit(crashReport);
                    }
                }
                return;
            case 4:
                IdentifierData identifierData = (IdentifierData) input;
                boolean flag = identifierData.flag;
                Map<IdentifierType, String> map = identifierData.values;
                // A Metadata frame tagged 20 is sent only for a non-empty map. An empty map sends
                // nothing but still falls through to the loop below.
                if (!(map == null || map.size() == 0)) {
                    FramePipeline.getInstance().submit(new TypedFrame(new Metadata(map, flag), 20));
                }
                // A null map has no identifiers to convert.
                if (map == null) {
                    return;
                }
                Map namedIds = new HashMap();
                for (Map.Entry<IdentifierType, String> entry : map.entrySet()) {
                    if (entry.getKey().equals(IdentifierType.AndroidInstallationId)) {
                        // The installation id is stored as Base64; convert it to upper-case hex
                        byte[] idBytes = Base64.decode((String) entry.getValue(), Base64.NO_WRAP);
                        StringBuilder sb = new StringBuilder(idBytes.length * 2);
                        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                        // Masking before shifting keeps the index in 0 to 15 even for negative
                        // bytes. For example, byte -1 gives (255 & 240) >> 4 = 15 and -1 & 15 =
                        // 15, so "ff" is written, which becomes "FF" after upper-casing.
                        for (byte b : idBytes) {
                            sb.append(hexDigits[(byte) ((b & 240) >> 4)]);
                            sb.append(hexDigits[(byte) (b & 15)]);
                        }
                        String hex = sb.toString().toUpperCase(Locale.getDefault());
                        namedIds.put(((IdentifierType) entry.getKey()).name(), hex);
                    } else {
                        namedIds.put(((IdentifierType) entry.getKey()).name(), (String) entry.getValue());
                    }
                }
                Objects.toString(map);
                return;
            case 5:
                ResumeCallback resumeCallback = (ResumeCallback) input;
                boolean hasOrientation = BitFlags.has(8, resumeCallback.type);
                Bundle bundle = resumeCallback.bundle;
                int callbackType = resumeCallback.type;
                // The bundle is dereferenced without a null check once BitFlags.has(8, type)
                // holds.
                if (hasOrientation && bundle.containsKey("orientation_name")) {
                    int orientation = bundle.getInt("orientation_name");
                    // Zero is ignored, and so is a value equal to the last one seen. The static
                    // field is updated before the frame is sent, so repeated callbacks with the
                    // same orientation send only one FlagIntEvent frame.
                    if (!(orientation == 0 || TypedFrame.orientation == orientation)) {
                        TypedFrame.orientation = orientation;
                        FramePipeline.getInstance().submit(new TypedFrame(new FlagIntEvent(orientation, 1), 9));
                    }
                    switch (callbackType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            break;
                        default:
                            throw null;
                    }
                }
                // This check runs whether or not the orientation block ran, since it depends only
                // on the callback type.
                if (BitFlags.has(1, callbackType)) {
                    Bundle launchOptions = bundle.getBundle("launch_options");
                    if (launchOptions != null) {
                        launchOptions.toString();
                        // Each non-null key becomes its own frame tagged 16 whose list has a
                        // single element, the value's toString or the text "null". Keys that are
                        // empty strings are skipped.
                        for (String key : launchOptions.keySet()) {
                            if (key != null) {
                                Object value = launchOptions.get(key);
                                List values = new ArrayList();
                                values.add(value != null ? value.toString() : "null");
                                if (!(key.isEmpty() || values.size() == 0)) {
                                    FramePipeline.getInstance().submit(new TypedFrame(new KeyValueEvent(key, values), 16));
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                LocaleInfo locale = (LocaleInfo) input;
                String countryCode = locale.countryCode;
                String countryName = locale.countryName;
                // A frame tagged 2 is sent unless both fields are null or empty. For example, code
                // "US" with a null name is still sent.
                if (!((countryCode == null || countryCode.isEmpty()) && (countryName == null || countryName.isEmpty()))) {
                    FramePipeline.getInstance().submit(new TypedFrame(new KeyValueEvent(countryCode, countryName), 2));
                }
                return;
            case 7:
                LocationEvent locationEvent = (LocationEvent) input;
                // Location fields are copied unchanged into a LocationTask tagged 17.
                FramePipeline.getInstance().submit(new TypedFrame(new LocationTask(locationEvent.gpsEnabled, locationEvent.networkEnabled, locationEvent.location), 17));
                "LocationProvider".concat(String.valueOf(locationEvent));
                return;
            case 8:
                NetworkEvent networkEvent = (NetworkEvent) input;
                // The connection flags are turned into a network type by BitFlags.networkType
                // before being wrapped. The other fields are passed through unchanged.
                FramePipeline.getInstance().submit(new TypedFrame(new NetworkInfoEvent(BitFlags.networkType(networkEvent.connectionFlags), networkEvent.name, networkEvent.address, networkEvent.subtype, networkEvent.mode, networkEvent.state, networkEvent.ssid, networkEvent.strength), 3));
                "NetworkProvider".concat(String.valueOf(networkEvent));
                return;
            case 9:
                ((EmptyEvent) input).getClass();
                return;
            case 10:
                input.getClass();
                throw new ClassCastException();
            case 11:
                PayloadEvent payloadEvent = (PayloadEvent) input;
                // A null payload sends nothing. Otherwise the payload is wrapped unchanged in a
                // frame tagged 5.
                if (payloadEvent != null) {
                    FramePipeline.getInstance().submit(new TypedFrame(new PayloadWrapper(payloadEvent), 5));
                    return;
                }
                return;
            case 12:
                SessionInfo sessionInfo = (SessionInfo) input;
                if (sessionInfo != null) {
                    FlurryVersionInfo.getInstance();
                    // The third argument is 3 only when status is present and enabled, and 1
                    // otherwise.
                    FramePipeline.getInstance().submit(new TypedFrame(new SessionEvent(sessionInfo.isFirst, sessionInfo.name, (sessionInfo.status == null || !sessionInfo.status.enabled) ? 1 : 3, sessionInfo.count), 22));
                }
                "SessionInfoData".concat(String.valueOf(sessionInfo));
                return;
            case 13:
                DeviceInfo deviceInfo = (DeviceInfo) input;
                if (deviceInfo != null) {
                    Map properties = new HashMap();
                    boolean isStart = deviceInfo.isStart;
                    StatusPayload statusPayload = deviceInfo.status;
                    // The boot-time, disk and carrier properties are collected only for the start
                    // report. Memory and battery values are collected for both start and end.
                    if (isStart) {
                        // Boot time is derived as wall-clock time minus time elapsed since boot.
                        // For example, 1,000,000 ms now minus 400,000 ms elapsed gives 600,000.
                        properties.put("boot.time", TypedFrame.valueMap(Long.toString(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
                        StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                        // The StatFs values recorded are block counts, not byte sizes.
                        properties.put("disk.size.total.internal", TypedFrame.valueMap(Long.toString(statFs.getBlockCountLong())));
                        properties.put("disk.size.available.internal", TypedFrame.valueMap(Long.toString(statFs.getAvailableBlocksLong())));
                        // External storage is measured only when a status payload exists and is
                        // not enabled. A failure there is swallowed, so those two keys are simply
                        // absent.
                        if (!(statusPayload == null || statusPayload.enabled)) {
                            try {
                                StatFs statFs2 = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                                properties.put("disk.size.total.external", TypedFrame.valueMap(Long.toString(statFs2.getBlockCountLong())));
                                properties.put("disk.size.available.external", TypedFrame.valueMap(Long.toString(statFs2.getAvailableBlocksLong())));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        ContextUtil.ensureInitialized();
                        TelephonyManager telephonyManager = (TelephonyManager) AppHolder.context.getSystemService("phone");
                        // A missing TelephonyManager records a null value instead of failing. The
                        // name comes from getNetworkOperatorName and the details from
                        // getNetworkOperator.
                        properties.put("carrier.name", TypedFrame.valueMap(telephonyManager == null ? null : telephonyManager.getNetworkOperatorName()));
                        ContextUtil.ensureInitialized();
                        TelephonyManager telephonyManager2 = (TelephonyManager) AppHolder.context.getSystemService("phone");
                        properties.put("carrier.details", TypedFrame.valueMap(telephonyManager2 == null ? null : telephonyManager2.getNetworkOperator()));
                    }
                    ActivityManager activityManager = (ActivityManager) AppHolder.context.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    String availableMemory = Long.toString(memoryInfo.availMem);
                    String phaseSuffix = ".end";
                    StringBuilder memoryKey = new StringBuilder().append("memory.available");
                    if (isStart) {
                        phaseSuffix = ".start";
                    }
                    // The same properties are keyed with ".start" or ".end", so start and end
                    // reports stay distinct. For example, an end report writes
                    // "memory.available.end".
                    properties.put(memoryKey.append(phaseSuffix).toString(), TypedFrame.valueMap(availableMemory));
                    properties.put("memory.total" + (isStart ? ".start" : ".end"), TypedFrame.valueMap(Long.toString(memoryInfo.totalMem)));
                    // Without a battery intent the values stay at -1 and not charging
                    boolean charging = false;
                    int level = -1;
                    int scale = -1;
                    try {
                        // Registering with a null receiver only returns the sticky battery intent,
                        // so no receiver is left registered.
                        Intent intent = AppHolder.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        if (intent != null) {
                            int batteryStatus = intent.getIntExtra("status", -1);
                            // Charging and full both count as charging.
                            charging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING || batteryStatus == BatteryManager.BATTERY_STATUS_FULL;
                            level = intent.getIntExtra("level", -1);
                            scale = intent.getIntExtra("scale", -1);
                        }
                    } catch (Exception e) {
                        "Error getting battery status: ".concat(String.valueOf(e));
                    }
                    properties.put("battery.charging" + (isStart ? ".start" : ".end"), TypedFrame.valueMap(Boolean.toString(charging)));
                    // The remaining value is level divided by scale as a float, so level 45 and
                    // scale 100 give 0.45. With no intent both stay -1, and the ratio comes out as
                    // 1.0.
                    properties.put("battery.remaining" + (isStart ? ".start" : ".end"), TypedFrame.valueMap(Float.toString((float) level / scale)));
                    if (statusPayload != null && statusPayload.enabled) {
                        properties.put("instantapp.name", TypedFrame.valueMap(statusPayload.value));
                    }
                    FramePipeline.getInstance().submit(new TypedFrame(new DeviceInfoEvent(properties, 0), 6));
                    return;
                }
                return;
            default:
                String timeZone = (String) input;
                // Reached for every kind outside 0 to 13. The input is cast to String and sent as
                // a TimeZoneEvent tagged 7.
                FramePipeline.getInstance().submit(new TypedFrame(new TimeZoneEvent(timeZone), 7));
                "TimeZoneProvider".concat(String.valueOf(timeZone));
                return;
        }
    }
}
