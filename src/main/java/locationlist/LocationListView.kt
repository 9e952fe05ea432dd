package locationlist

/** What the tap-to-pay location list shows: progress, the list, a message, or its dismissal. */
interface LocationListView {
    fun showDisplayValue(displayValue: LocationListDisplay)
}
