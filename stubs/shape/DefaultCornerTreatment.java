// Stand-in for Material's RoundedCornerTreatment (renamed DefaultCornerTreatment): a rounded corner.
package shape;

import base.ApiResponseUtils;

public final class DefaultCornerTreatment extends ApiResponseUtils {
}
