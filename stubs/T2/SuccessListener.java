// Stand-in for Play services' task success listener (renamed SuccessListener): told the result of a task that succeeded.
package T2;

public interface SuccessListener {
    void onSuccess(Object result);
}
