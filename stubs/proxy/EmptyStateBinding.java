// Stand-in for a gms API call's arguments (renamed proxy.EmptyStateBinding): the parcelable sent, if any.
package proxy;

public class EmptyStateBinding {
    public Object data;
}
