// Stand-in for Material's ShapeAppearanceModel (renamed ShapeAppearance): the corners and edges of a shape.
package shape;

import base.ApiResponseUtils;

public final class ShapeAppearance {
    public ApiResponseUtils topLeftCorner;
    public ApiResponseUtils topRightCorner;
    public ApiResponseUtils bottomRightCorner;
    public ApiResponseUtils bottomLeftCorner;
    public CornerExtent topLeftCornerSize;
    public CornerExtent topRightCornerSize;
    public CornerExtent bottomRightCornerSize;
    public CornerExtent bottomLeftCornerSize;
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    public ShapeAppearance(int unused) {
    }
}
