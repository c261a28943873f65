/*
 * Supplies one value on request, typed only as Object.
 */
package app.model;

public interface ValueSupplier {
    Object getValue();
}
