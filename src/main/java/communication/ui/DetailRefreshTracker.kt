package communication.ui

/** Shows the selector's list or its empty state to match the adapter's current contacts. */
class DetailRefreshTracker(override val host: ContactPersonSelectorFragment) : EmptyStateCallback {
    override fun onContactsChanged() {
        host.updateEmptyState()
    }
}
