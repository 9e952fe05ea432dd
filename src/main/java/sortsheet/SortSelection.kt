package sortsheet

/** The sort a sheet opens with: the column key and the order ("A" ascending, anything else descending). */
data class SortSelection(val sortColumn: String, val sortOrder: String)
