/*
 * A one-element attribute-id array holding Material's checkedState attribute.
 */
package app.resources;

import com.google.android.material.R;

public abstract class ResourceIds {
   public static final int[] styleIds = new int[]{R.attr.checkedState};
}
