// Stand-in for Firebase Messaging's proxy-notification preferences (renamed PreferenceUtils): the messaging library's own preferences file.
package P1;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
