// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (renamed internal): a database helper over the platform's SQLite, named by its configuration.
package sessiondb;

import android.content.Context;

import app.analytics.SessionCallback;
import sessions.Session;

public final class SessionImpl implements Session {
    public final Context context;
    public final String name;
    public final SessionCallback callback;
    public final boolean noBackupDirectory;

    public SessionImpl(Context context, String name, SessionCallback callback, boolean noBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
    }
}
