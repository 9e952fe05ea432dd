package app.dialogs

/** What [CustomRecordDetailsPresenter] tells the custom module record details screen. */
interface CustomModuleRecordsView {
    /** The record is loaded: its pages (details, comments) are built. */
    fun setupTabs()

    /** [hideViews] shows only the loading header; otherwise the pages, or the empty text when no record is selected. */
    fun updateViewVisibility(hideViews: Boolean, isEntitySelected: Boolean)

    fun showProgressBar(hideViews: Boolean, isEntitySelected: Boolean) = updateViewVisibility(hideViews, isEntitySelected)

    fun showToast(message: String)

    fun handleNetworkError(errorCode: Int, message: String?)

    /** A custom button has run; [message] is its answer. */
    fun showCustomButtonResult(message: String?)

    /** The record was deleted. */
    fun refreshAfterDelete()

    /** The record's file is fetched to [path] as [fileName]; [action] says what to do with it. */
    fun onActionSelected(path: String?, fileName: String?, action: String)
}
