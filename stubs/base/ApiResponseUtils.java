// Stand-in for Material's CornerTreatment (renamed ApiResponseUtils): how a shape's corner is drawn.
package base;

public abstract class ApiResponseUtils {
}
