// Stand-in for Firebase Messaging's ProxyNotificationPreferences: the messaging library's own preferences file.
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyNotificationPreferences {
    private ProxyNotificationPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
