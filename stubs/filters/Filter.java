// Stand-in for a text filter type of a library (renamed internal) that FlurryVersionInfo implements.
package filters;

public interface Filter {

    boolean filter(CharSequence text, int start, int end, FilterResult result);
}
