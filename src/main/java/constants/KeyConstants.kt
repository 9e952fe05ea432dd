package constants

/** Keys of the state a details screen saves across recreation. */
object KeyConstants {
    const val ATTACHMENT_POSITION = "attachment_position"
    const val ATTACHMENT_ACTION = "attachment_action"
}
