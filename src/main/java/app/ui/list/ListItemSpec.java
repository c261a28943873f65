package app.ui.list;

import itemviews.ItemSpec;

/**
 * Adds no members to ItemSpec, so implementing it means implementing ItemSpec.
 */
public interface ListItemSpec extends ItemSpec {
}
