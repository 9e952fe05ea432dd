package statement

import android.view.View

/** The statement sheet's download button: the statement PDF of the chosen range is requested and saved. */
class StatementClickListener(private val fragment: ContactStatementFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // As the preview button does: the file handler (made once) fetches the statement and saves it.
        fragment.mPresenter.requestedAction = "download"
        if (fragment.fileActionHandler == null) {
            fragment.fileActionHandler = attachments.AttachmentHelper(fragment).also { it.setCallback(fragment) }
        }
        fragment.fileActionHandler?.performAction()
    }
}
