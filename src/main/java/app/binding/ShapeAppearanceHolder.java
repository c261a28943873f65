package app.binding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import shape.ShapeAppearanceModel;

/**
 * Mutable builder for a ShapeAppearanceModel. The fields are typed Object, so whatever is stored
 * must match the casts in toShapeAppearanceModel, or that call throws ClassCastException.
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
     * Defaults: each corner uses RoundedCornerTreatment with size 0, and each edge a plain
     * EdgeTreatment.
     */
    public ShapeAppearanceHolder() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        topEdge = new EdgeTreatment();
        rightEdge = new EdgeTreatment();
        bottomEdge = new EdgeTreatment();
        leftEdge = new EdgeTreatment();
    }

    // Recognises the two known corner treatments; neither changes anything
    public static void checkEdgeTreatment(CornerTreatment edgeTreatment) {
        if (edgeTreatment instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) edgeTreatment).getClass();
            return;
        }
        if (edgeTreatment instanceof CutCornerTreatment) {
            ((CutCornerTreatment) edgeTreatment).getClass();
        }
    }

    /**
     * Copies references, not values, so the model and this holder share the same corner and edge
     * objects.
     */
    public ShapeAppearanceModel toShapeAppearanceModel() {
        ShapeAppearanceModel shapeAppearance = new ShapeAppearanceModel(0);
        shapeAppearance.topLeftCorner = (CornerTreatment) topLeftCorner;
        shapeAppearance.topRightCorner = (CornerTreatment) topRightCorner;
        shapeAppearance.bottomRightCorner = (CornerTreatment) bottomRightCorner;
        shapeAppearance.bottomLeftCorner = (CornerTreatment) bottomLeftCorner;
        shapeAppearance.topLeftCornerSize = (CornerSize) topLeftCornerSize;
        shapeAppearance.topRightCornerSize = (CornerSize) topRightCornerSize;
        shapeAppearance.bottomRightCornerSize = (CornerSize) bottomRightCornerSize;
        shapeAppearance.bottomLeftCornerSize = (CornerSize) bottomLeftCornerSize;
        shapeAppearance.topEdge = (EdgeTreatment) topEdge;
        shapeAppearance.rightEdge = (EdgeTreatment) rightEdge;
        shapeAppearance.bottomEdge = (EdgeTreatment) bottomEdge;
        shapeAppearance.leftEdge = (EdgeTreatment) leftEdge;
        return shapeAppearance;
    }

    /**
     * Leaves every field null; toShapeAppearanceModel then passes those nulls into the model.
     */
    public ShapeAppearanceHolder(int i) {}
}
