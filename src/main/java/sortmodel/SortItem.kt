package sortmodel

/** One choice of a sort sheet: the label shown and the column key that is sent when it is chosen. */
data class SortItem(val label: String, val key: String)
