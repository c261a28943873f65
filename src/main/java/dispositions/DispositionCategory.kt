package dispositions

/** The group an outcome belongs to: its id, its name, and the id of the outcome's place in it (mapId). */
data class DispositionCategory(
    @JvmField val groupId: String,
    @JvmField val name: String,
    @JvmField val mapId: String,
) {
    // The map id under the other names callers read it by.
    @JvmField val code: String = mapId
    @JvmField val id: String = mapId
    @JvmField val token: String = mapId
}
