package placeholdermodel

/** One placeholder that can be inserted into a format field: its shown label and the text inserted. */
data class PlaceholderItem(
    val label: String? = null,
    val placeholder: String? = null
)

/** Placeholders shown together under one [key] in the placeholder sheet. */
data class PlaceholderGroup(
    val key: String,
    val placeholders: List<PlaceholderItem> = ArrayList()
)
