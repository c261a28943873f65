// Stand-in for Material's CutCornerTreatment (renamed AlternateCornerTreatment): a cut corner.
package shape;

import base.ApiResponseUtils;

public final class AlternateCornerTreatment extends ApiResponseUtils {
}
