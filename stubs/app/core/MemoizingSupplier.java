// Stand-in for Glide's GlideSuppliers.memorize (renamed h_2): asks its supplier once and keeps the value.
package com.google.android.gms.common;

import util.LifecycleOwner;

public final class h_2 implements LifecycleOwner {
    private final LifecycleOwner supplier;
    private Object value;

    public h_2(LifecycleOwner supplier) {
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
