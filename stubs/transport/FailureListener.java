// Stand-in for gms' OnFailureListener (renamed FailureListener).
package transport;

public interface FailureListener {
    void onFailure(Exception exception);
}
