// Stand-in for a library naming role (renamed internal) of AnalyticsAdapter: a name and a lookup by property name.
package naming;

public interface NameResolver {
    String resolveName(String propertyName, String str1);

    String getName();
}
