// Stand-in for the Flurry SDK's activity state data (renamed internal): the state and its bundle.
package app.analytics;

import android.os.Bundle;

public final class ResumeCallback {

    public int type;
    public Bundle bundle;
}
