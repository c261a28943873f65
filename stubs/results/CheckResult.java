// Stand-in for the result of a Flurry SDK event check (renamed internal).
package results;

public enum CheckResult {
    ALLOW
}
