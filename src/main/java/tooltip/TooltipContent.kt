package tooltip

/** What one tooltip of a guided tour says: a heading (may be empty) and its message. */
data class TooltipContent(val title: String, val message: String)
