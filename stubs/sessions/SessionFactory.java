// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (renamed internal): opens a helper from its configuration.
package sessions;

import app.core.SessionParams;

public interface SessionFactory {
    Session createSession(SessionParams params);
}
