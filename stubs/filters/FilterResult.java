// Stand-in for a text filter's result flags (renamed library internal).
package filters;

public final class FilterResult {

    public int flags;
}
