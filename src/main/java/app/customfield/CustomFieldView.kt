package app.customfield

import app.records.RecordDetails

/** What [CustomFieldPresenter] tells the screen that creates or edits a custom module record. */
interface CustomFieldView {
    fun showProgressBar(showProgress: Boolean)
    fun showToast(message: String)
    fun setupCustomFields()
    fun handleNetworkError(errCode: Int, message: String?)
    fun onRecordPicked(recordDetails: RecordDetails?)
}
