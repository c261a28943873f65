// Stand-in for Firebase Messaging's bindToMessagingService (renamed ServiceBinder): hands the intent to the app's messaging service.
package messaging;

import android.content.Context;
import android.content.Intent;

import async.TaskContext;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static TaskContext bind(Context context, Intent intent, boolean foreground) {
        Object started = foreground ? context.startForegroundService(intent) : context.startService(intent);
        return new TaskContext(started == null ? -1 : 0);
    }
}
