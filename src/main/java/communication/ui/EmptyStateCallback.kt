package communication.ui

/** Told by the contact person adapter when its filtered list turns empty or non-empty. */
interface EmptyStateCallback {
    val host: ContactPersonSelectorFragment

    fun onContactsChanged()
}
