// Stand-in for Glide's GlideSuppliers.memorize: asks its supplier once and keeps the value.
package app.core;

import util.LifecycleOwner;

public final class MemoizingSupplier implements LifecycleOwner {
    private final LifecycleOwner supplier;
    private Object value;

    public MemoizingSupplier(LifecycleOwner supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
