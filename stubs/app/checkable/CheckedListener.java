// Stand-in for Material's MaterialCheckable.OnCheckedChangeListener (renamed CheckedListener): told when a checkable changes.
package app.checkable;

public interface CheckedListener {
}
