package app.binding;

import base.ApiResponseUtils;

import shape.AlternateCornerTreatment;
import shape.CornerExtent;
import shape.DefaultCornerTreatment;
import shape.EdgeStyle;
import shape.FixedCornerExtent;
import shape.ShapeAppearance;

/**
 * Mutable builder for a ShapeAppearance. The fields are typed Object, so whatever is stored must
 * match the casts in toShapeAppearanceModel, or that call throws ClassCastException.
 */
public final class ShapeAppearanceHolder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    // As the settings screen's binding, the views under the names its listeners read: the
    // cool-off switch, time field and label, the incoming number field and the web-content button.
    public Object coolOffSwitch;
    public Object coolOffTimeInput;
    public Object optionLabel;
    public Object optionInputLayout;
    public Object incomingNumberInput;
    public Object actionButton;

    /**
     * Defaults: each corner uses DefaultCornerTreatment with size 0, and each edge uses
     * EdgeStyle(0).
     */
    public ShapeAppearanceHolder() {
        topLeftCorner = new DefaultCornerTreatment();
        topRightCorner = new DefaultCornerTreatment();
        bottomRightCorner = new DefaultCornerTreatment();
        bottomLeftCorner = new DefaultCornerTreatment();
        topLeftCornerSize = new FixedCornerExtent(0.0F);
        topRightCornerSize = new FixedCornerExtent(0.0F);
        bottomRightCornerSize = new FixedCornerExtent(0.0F);
        bottomLeftCornerSize = new FixedCornerExtent(0.0F);
        topEdge = new EdgeStyle(0);
        rightEdge = new EdgeStyle(0);
        bottomEdge = new EdgeStyle(0);
        leftEdge = new EdgeStyle(0);
    }

    // Recognises the two known corner treatments; neither changes anything
    public static void checkEdgeTreatment(ApiResponseUtils edgeTreatment) {
        if (edgeTreatment instanceof DefaultCornerTreatment) {
            ((DefaultCornerTreatment) edgeTreatment).getClass();
            return;
        }
        if (edgeTreatment instanceof AlternateCornerTreatment) {
            ((AlternateCornerTreatment) edgeTreatment).getClass();
        }
    }

    /**
     * Copies references, not values, so the model and this holder share the same corner and edge
     * objects.
     */
    public ShapeAppearance toShapeAppearanceModel() {
        ShapeAppearance shapeAppearance = new ShapeAppearance(0);
        shapeAppearance.topLeftCorner = (ApiResponseUtils) topLeftCorner;
        shapeAppearance.topRightCorner = (ApiResponseUtils) topRightCorner;
        shapeAppearance.bottomRightCorner = (ApiResponseUtils) bottomRightCorner;
        shapeAppearance.bottomLeftCorner = (ApiResponseUtils) bottomLeftCorner;
        shapeAppearance.topLeftCornerSize = (CornerExtent) topLeftCornerSize;
        shapeAppearance.topRightCornerSize = (CornerExtent) topRightCornerSize;
        shapeAppearance.bottomRightCornerSize = (CornerExtent) bottomRightCornerSize;
        shapeAppearance.bottomLeftCornerSize = (CornerExtent) bottomLeftCornerSize;
        shapeAppearance.topEdge = (EdgeStyle) topEdge;
        shapeAppearance.rightEdge = (EdgeStyle) rightEdge;
        shapeAppearance.bottomEdge = (EdgeStyle) bottomEdge;
        shapeAppearance.leftEdge = (EdgeStyle) leftEdge;
        return shapeAppearance;
    }

    /**
     * Leaves every field null; toShapeAppearanceModel then passes those nulls into the model.
     */
    public ShapeAppearanceHolder(int i) {}
}
