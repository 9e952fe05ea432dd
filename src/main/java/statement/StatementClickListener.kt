package statement

import android.view.View

/** The statement sheet's download button: the statement PDF of the chosen range is requested and saved. */
class StatementClickListener(private val fragment: ContactStatementFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mPresenter.action = "download"
        fragment.downloadStatement("statement")
    }
}
