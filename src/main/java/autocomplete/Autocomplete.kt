package autocomplete

/** The picker whose rows carry a check box (ItemViewHolder); CheckToggleListener tells its listener of each tick. */
interface Autocomplete {
    /** Told the row's adapter position and whether its box is now ticked. */
    fun interface ItemCheckListener {
        fun onItemChecked(position: Int, isChecked: Boolean)
    }
}
