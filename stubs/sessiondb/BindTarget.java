// Stand-in for a listener type of a library (renamed internal) that TextSource takes.
package sessiondb;

public interface BindTarget {
}
