package commentitems

/** One comment or history entry as the comment lists show it. */
data class CommentItem(
    val commentId: String,
    val commentedBy: String?,
    val dateFormatted: String?,
    val text: String?,
    val photoUrl: String?,
)
