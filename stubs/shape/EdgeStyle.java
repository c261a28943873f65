// Stand-in for Material's EdgeTreatment (renamed EdgeStyle): how a shape's edge is drawn.
package shape;

public final class EdgeStyle {
    public EdgeStyle(int unused) {
    }
}
