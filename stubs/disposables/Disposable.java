// Stand-in for Glide's Request (renamed Disposable): a load that can be cleared.
package disposables;

public interface Disposable {
    void clear();
}
