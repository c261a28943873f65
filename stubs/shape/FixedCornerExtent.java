// Stand-in for Material's AbsoluteCornerSize (renamed FixedCornerExtent): a corner size in pixels.
package shape;

public final class FixedCornerExtent implements CornerExtent {
    public final float size;

    public FixedCornerExtent(float size) {
        this.size = size;
    }
}
