package app.ui.list;

import itemviews.ItemStyle;

/**
 * Adds no members to ItemStyle, so implementing it means implementing ItemStyle.
 */
public interface ListItemStyle extends ItemStyle {
}
