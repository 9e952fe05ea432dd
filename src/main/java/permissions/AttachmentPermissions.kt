package permissions

/** What a screen lets the user do with its attachments (the task details show them without deleting). */
data class AttachmentPermissions(val canDelete: Boolean = true)
