// Stand-in for Glide's GlideSupplier (renamed util.LifecycleOwner): gives a value on demand.
package util;

public interface LifecycleOwner {
    Object get();
}
