package permission

/** What the user may do with tasks. */
data class PermissionState(
    val canView: Boolean,
    val canCreate: Boolean,
    val canEdit: Boolean,
    val canDelete: Boolean,
)
