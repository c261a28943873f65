package entities

/**
 * The web-content button the backend configures: where it shows (dashboard, settings), its title,
 * the page it opens and whether that page needs the session's parameters.
 */
class ButtonState(
    @JvmField val showInDashboard: Boolean,
    @JvmField val showInSettings: Boolean,
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val paramsRequired: Boolean,
) {
    /** The settings screen shows the button when the backend says so. */
    @JvmField val visible: Boolean = showInSettings

    @JvmField val label: String = title
}
