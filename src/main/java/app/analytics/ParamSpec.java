package app.analytics;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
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

import binding.EmptyStateBinding;
import timing.Stopwatch;
import core.AppHolder;
import bits.BitFlags;
import flurry.BottomSheetBinding;
import flurry.FlurryLog;
import flurry.Logger;

/**
 * Single handler whose branch is chosen by kind. Each branch casts obj to its own type, and most
 * build a Task2 whose second argument is a fixed number per branch and submit it to the
 * BottomSheetBinding instance.
 */
public final class ParamSpec implements EventHandler {

    /**
     * Fixed at construction. Values 0 to 13 pick a branch; any other value falls to default, which
     * expects a String.
     */
    public final int kind;

    public ParamSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Dimensions dimensions = (Dimensions) obj;
                int scaledWidth = Logger.scale(dimensions.width);
                int scaledHeight = Logger.scale(dimensions.height);
                BottomSheetBinding.getInstance().submit(new Task2(new AppStateEvent(scaledWidth, scaledHeight), 10));
                return;
            case 1:
                Event2 event = (Event2) obj;
                // event.type is 1-based: type 1 reads index 0 of the switch map. Mapped values
                // other than 1, 2 and 3 submit nothing.
                switch (OrdinalSwitchMap.switchMap[event.type - 1]) {
                    case 1:
                        BottomSheetBinding.getInstance().submit(new Task2(new StartupEvent(0), 0));
                        return;
                    case 2:
                        BottomSheetBinding.getInstance().submit(new Task2(new SettingsEvent(0, true), 11));
                        return;
                    case 3:
                        BottomSheetBinding.getInstance().submit(new Task2(new SettingsEvent(0, false), 11));
                        return;
                    default:
                        return;
                }
            case 2:
                // This branch accepts only null. Any non-null argument throws, and null just logs.
                if (obj != null) {
                    throw new ClassCastException();
                }
                FlurryLog.log(2, "Consent is null, do not send the frame.");
                return;
            case 3:
                ErrorInfo errorInfo = (ErrorInfo) obj;
                if (errorInfo == null) {
                    FlurryLog.log(2, "Error is null, do not send the frame.");
                } else {
                    String str5 = errorInfo.type;
                    // Frames are kept only for "uncaught" errors; every other type passes null.
                    List list = "uncaught".equals(str5) ? errorInfo.frames : null;
                    // The counter advances for every non-null error, whether it is later submitted
                    // or handed to the listener.
                    int incrementAndGet = CrashReport.counter.incrementAndGet();
                    String str6 = errorInfo.message;
                    String str7 = errorInfo.sessionId;
                    long j = errorInfo.timestamp;
                    HashMap hashMap3 = errorInfo.params;
                    Throwable th = errorInfo.throwable;
                    String str8;
                    // With no throwable the trace is empty. Otherwise each frame is followed by a
                    // line separator, and only one level of cause is appended after "Caused by: ".
                    if (th == null) {
                        str8 = "";
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        StackTraceElement[] stackTrace = th.getStackTrace();
                        int length = stackTrace.length;
                        for (int i3 = 0; i3 < length; i3++) {
                            stringBuilder.append(stackTrace[i3]);
                            stringBuilder.append(Constants.lineSeparator);
                        }
                        if (th.getCause() != null) {
                            stringBuilder.append(Constants.lineSeparator);
                            stringBuilder.append("Caused by: ");
                            stackTrace = th.getCause().getStackTrace();
                            int length2 = stackTrace.length;
                            for (int i4 = 0; i4 < length2; i4++) {
                                stringBuilder.append(stackTrace[i4]);
                                stringBuilder.append(Constants.lineSeparator);
                            }
                        }
                        str8 = stringBuilder.toString();
                    }
                    // Derived codes: with a throwable, "uncaught" gives 3 and anything else 2;
                    // without one, "native" gives 3 and anything else 1. The next code is 2 with a
                    // throwable, else 0. For example, native without throwable gives 3 and 0.
                    CrashEventData crashEventData = new CrashEventData(incrementAndGet, str5, j, str7, str6, str8, th != null ? "uncaught".equals(str5) ? 3 : 2 : "native".equals(str5) ? 3 : 1, th != null ? 2 : 0, hashMap3, errorInfo.customData, list, "", "");
                    CrashReport crashReport = new CrashReport(crashEventData);
                    // Uncaught reports never reach submit. If no listener is registered, the
                    // report is dropped.
                    if ("uncaught".equals(str5)) {
                        // Uncaught crashes go straight to the registered crash listener
                        Listener listener = (CrashHandler) ((EmptyStateBinding) ((Stopwatch) BottomSheetBinding.getInstance().stopwatch).delegate).handler;
                        if (listener != null) {
                            listener.onCrash(crashReport);
                        }
                    } else {
                        BottomSheetBinding.getInstance().submit(crashReport);
                    }
                }
                return;
            case 4:
                SectionedItemViewHolder sectionedItemViewHolder = (SectionedItemViewHolder) obj;
                boolean z = sectionedItemViewHolder.flag;
                Map<IdentifierType, String> map = sectionedItemViewHolder.values;
                // Metadata is submitted only for a non-null, non-empty map.
                if (!(map == null || map.size() == 0)) {
                    BottomSheetBinding.getInstance().submit(new Task2(new Metadata(map, z), 20));
                }
                // A null map has no identifiers to convert.
                if (map == null) {
                    return;
                }
                Map hashMap = new HashMap();
                for (Map.Entry<IdentifierType, String> entry : map.entrySet()) {
                    if (entry.getKey().equals(IdentifierType.AndroidInstallationId)) {
                        // The installation id is stored as Base64; convert it to upper-case hex
                        byte[] decode = Base64.decode((String) entry.getValue(), 2);
                        StringBuilder sb = new StringBuilder(decode.length * 2);
                        char[] cArr = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                        for (byte b : decode) {
                            // Masking keeps both indexes in 0 to 15 even for negative bytes; byte
                            // -1 yields "ff", high nibble first.
                            sb.append(cArr[(byte) ((b & 240) >> 4)]);
                            sb.append(cArr[(byte) (b & 15)]);
                        }
                        String hex = sb.toString().toUpperCase(Locale.getDefault());
                        hashMap.put(((IdentifierType) entry.getKey()).name(), hex);
                    } else {
                        hashMap.put(((IdentifierType) entry.getKey()).name(), (String) entry.getValue());
                    }
                }
                Objects.toString(map);
                return;
            case 5:
                ResumeCallback resumeCallback = (ResumeCallback) obj;
                // Orientation is read only when bit 8 is set in type and the bundle holds the key.
                boolean b2 = BitFlags.has(8, resumeCallback.type);
                Bundle bundle = resumeCallback.bundle;
                int i = resumeCallback.type;
                if (b2 && bundle.containsKey("orientation_name")) {
                    int i2 = bundle.getInt("orientation_name");
                    // Zero is ignored, and a value equal to the last stored orientation is not
                    // resubmitted, so only changes are sent.
                    if (!(i2 == 0 || Task2.orientation == i2)) {
                        Task2.orientation = i2;
                        BottomSheetBinding.getInstance().submit(new Task2(new FlagIntEvent(i2, 1), 9));
                    }
                    switch (i) {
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
                // Launch options are read only when bit 1 is set in type; a missing bundle submits
                // nothing.
                if (BitFlags.has(1, i)) {
                    Bundle bundle2 = bundle.getBundle("launch_options");
                    if (bundle2 != null) {
                        bundle2.toString();
                        for (String str : bundle2.keySet()) {
                            if (str != null) {
                                Object obj3 = bundle2.get(str);
                                List arrayList = new ArrayList();
                                // Each key is sent as its own event with a one-element list; a
                                // null value becomes the text "null" and empty keys are skipped.
                                arrayList.add(obj3 != null ? obj3.toString() : "null");
                                if (!(str.isEmpty() || arrayList.size() == 0)) {
                                    BottomSheetBinding.getInstance().submit(new Task2(new KeyValueEvent(str, arrayList), 16));
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                CountryItemClickListener countryItemClickListener = (CountryItemClickListener) obj;
                String str2 = countryItemClickListener.countryCode;
                String str3 = countryItemClickListener.countryName;
                // Submitted unless both code and name are null or empty; either one alone is
                // enough.
                if (!((str2 == null || str2.isEmpty()) && (str3 == null || str3.isEmpty()))) {
                    BottomSheetBinding.getInstance().submit(new Task2(new KeyValueEvent(str2, str3), 2));
                }
                return;
            case 7:
                LocationEvent locationEvent = (LocationEvent) obj;
                BottomSheetBinding.getInstance().submit(new Task2(new LocationTask(locationEvent.gpsEnabled, locationEvent.networkEnabled, locationEvent.location), 17));
                "LocationProvider".concat(String.valueOf(locationEvent));
                return;
            case 8:
                NetworkEvent networkEvent = (NetworkEvent) obj;
                BottomSheetBinding.getInstance().submit(new Task2(new NetworkInfoEvent(BitFlags.networkType(networkEvent.connectionFlags), networkEvent.name, networkEvent.address, networkEvent.subtype, networkEvent.mode, networkEvent.state, networkEvent.ssid, networkEvent.strength), 3));
                "NetworkProvider".concat(String.valueOf(networkEvent));
                return;
            case 9:
                ((EmptyEvent) obj).getClass();
                return;
            case 10:
                obj.getClass();
                throw new ClassCastException();
            case 11:
                PayloadEvent payloadEvent = (PayloadEvent) obj;
                // A null payload is dropped without logging.
                if (payloadEvent != null) {
                    BottomSheetBinding.getInstance().submit(new Task2(new PayloadWrapper(payloadEvent), 5));
                    return;
                }
                return;
            case 12:
                SessionInfo sessionInfo = (SessionInfo) obj;
                if (sessionInfo != null) {
                    FlurryVersionInfo.getInstance();
                    // Status code is 3 only when status is present and enabled, otherwise 1.
                    BottomSheetBinding.getInstance().submit(new Task2(new SessionEvent(sessionInfo.isFirst, sessionInfo.name, (sessionInfo.status == null || !sessionInfo.status.enabled) ? 1 : 3, sessionInfo.count), 22));
                }
                "SessionInfoData".concat(String.valueOf(sessionInfo));
                return;
            case 13:
                DeviceInfo deviceInfo = (DeviceInfo) obj;
                if (deviceInfo != null) {
                    Map hashMap2 = new HashMap();
                    boolean z3 = deviceInfo.isStart;
                    StatusPayload statusPayload = deviceInfo.status;
                    // Boot time, disk and carrier data are collected only for the start snapshot;
                    // memory and battery are collected for both.
                    if (z3) {
                        // Wall-clock now minus time since boot: 1,000,000 ms now and 400,000 ms
                        // uptime gives 600,000.
                        hashMap2.put("boot.time", Task2.valueMap(Long.toString(System.currentTimeMillis() - SystemClock.elapsedRealtime())));
                        StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
                        // These are block counts, not bytes.
                        hashMap2.put("disk.size.total.internal", Task2.valueMap(Long.toString(statFs.getBlockCountLong())));
                        hashMap2.put("disk.size.available.internal", Task2.valueMap(Long.toString(statFs.getAvailableBlocksLong())));
                        // External storage is read only when status is present and not enabled. A
                        // failure there is swallowed so the rest of the snapshot still runs.
                        if (!(statusPayload == null || statusPayload.enabled)) {
                            try {
                                StatFs statFs2 = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
                                hashMap2.put("disk.size.total.external", Task2.valueMap(Long.toString(statFs2.getBlockCountLong())));
                                hashMap2.put("disk.size.available.external", Task2.valueMap(Long.toString(statFs2.getAvailableBlocksLong())));
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        ContextUtil.ensureInitialized();
                        TelephonyManager telephonyManager = (TelephonyManager) AppHolder.context.getSystemService("phone");
                        hashMap2.put("carrier.name", Task2.valueMap(telephonyManager == null ? null : telephonyManager.getNetworkOperatorName()));
                        ContextUtil.ensureInitialized();
                        TelephonyManager telephonyManager2 = (TelephonyManager) AppHolder.context.getSystemService("phone");
                        hashMap2.put("carrier.details", Task2.valueMap(telephonyManager2 == null ? null : telephonyManager2.getNetworkOperator()));
                    }
                    ActivityManager activityManager = (ActivityManager) AppHolder.context.getSystemService("activity");
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    String l = Long.toString(memoryInfo.availMem);
                    // Suffix marks the phase, e.g. "memory.available.start" or
                    // "memory.available.end".
                    String str4 = ".end";
                    StringBuilder append = new StringBuilder().append("memory.available");
                    if (z3) {
                        str4 = ".start";
                    }
                    hashMap2.put(append.append(str4).toString(), Task2.valueMap(l));
                    hashMap2.put("memory.total" + (z3 ? ".start" : ".end"), Task2.valueMap(Long.toString(memoryInfo.totalMem)));
                    // Without a battery intent the values stay at -1 and not charging
                    boolean charging = false;
                    int level = -1;
                    int scale = -1;
                    try {
                        // With a null receiver this only returns the current sticky battery intent
                        // and registers nothing.
                        Intent intent = AppHolder.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        if (intent != null) {
                            int intExtra = intent.getIntExtra("status", -1);
                            // Status 2 is charging and 5 is full; both count as charging.
                            charging = intExtra == 2 || intExtra == 5;
                            level = intent.getIntExtra("level", -1);
                            scale = intent.getIntExtra("scale", -1);
                        }
                    } catch (Exception e) {
                        "Error getting battery status: ".concat(String.valueOf(e));
                    }
                    hashMap2.put("battery.charging" + (z3 ? ".start" : ".end"), Task2.valueMap(Boolean.toString(charging)));
                    hashMap2.put("battery.remaining" + (z3 ? ".start" : ".end"), Task2.valueMap(Float.toString((float) level / scale)));
                    // Instant-app name is added only when status is enabled, the opposite of the
                    // external storage condition.
                    if (statusPayload != null && statusPayload.enabled) {
                        hashMap2.put("instantapp.name", Task2.valueMap(statusPayload.value));
                    }
                    BottomSheetBinding.getInstance().submit(new Task2(new DeviceInfoEvent(hashMap2, 0), 6));
                    return;
                }
                return;
            default:
                // Any non-String argument throws ClassCastException here.
                String str9 = (String) obj;
                BottomSheetBinding.getInstance().submit(new Task2(new TimeZoneEvent(str9), 7));
                "TimeZoneProvider".concat(String.valueOf(str9));
                return;
        }
    }
}
