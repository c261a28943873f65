// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (renamed internal); nothing calls it through this type.
package sessions;

public interface Session {
}
