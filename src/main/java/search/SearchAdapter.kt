package search

/** Holders the search screen's rows hand to their click listeners. */
object SearchAdapter {
    /** A row action: callback runs when the row's filter control is tapped. */
    class SearchCallbackHolder(val callback: () -> Unit)
}
