package dispositions

/**
 * A call outcome the user can pick: its id and name, the group it belongs to (null for an outcome
 * outside any group), and whether it is a group's header row rather than an outcome.
 */
data class Disposition @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val category: DispositionCategory? = null,
    @JvmField val isHeader: Boolean = false,
) {
    /**
     * The form callers compiled against the default-argument bridge use: bit 4 of defaults leaves
     * category out and bit 8 leaves isHeader out.
     */
    constructor(id: String, name: String, category: DispositionCategory?, defaults: Int) :
        this(id, name, if (defaults and 4 != 0) null else category, false)

    // The id and the name under the other names callers read them by.
    @JvmField val value: String = id
    @JvmField val kind: String = id
    @JvmField val text: String = name
    @JvmField val label: String = name
    @JvmField val titleName: String = name

    /** An outcome inside a group is shown indented under the group's header. */
    @JvmField val isIndented: Boolean = category != null

    @JvmField val groupName: String? = category?.name

    /** Dropdowns show the name of the picked outcome. */
    override fun toString(): String = name
}
