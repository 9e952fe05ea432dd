package constants

/** Keys the screens hand each other in their arguments. */
object ZFSConstants {
    /** Whether the record opened is flagged. */
    const val IS_FLAGGED = "is_flagged"
}
