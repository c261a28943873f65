// Stand-in for gms' TaskCompletionSource (renamed ResultCallback): receives the call's result.
package tasks;

public interface ResultCallback {
    void onResult(Object result);
}
