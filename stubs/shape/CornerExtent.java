// Stand-in for Material's CornerSize (renamed CornerExtent): the size of a shape's corner.
package shape;

public interface CornerExtent {
}
