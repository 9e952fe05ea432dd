/*
 * Checks the note text typed into a dialog before adding it. An empty field keeps the dialog open,
 * focuses the field and shows an error on it. Otherwise the keyboard is hidden, a progress dialog
 * is shown, the text goes to the fragment's presenter to be added as a note, and the dialog is
 * dismissed.
 */
package modules.subscription.details.overview

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

class AddNoteClickListener(private val descriptionField: EditText, private val overviewFragment: SubscriptionOverviewFragment, private val alertDialog: AlertDialog): View.OnClickListener {
    override fun onClick(view: View) {
        if (TextUtils.isEmpty(descriptionField.text.toString())) {
            descriptionField.requestFocusFromTouch()
            descriptionField.error = overviewFragment.getString(R.string.comment_mandatory_text)
        } else {
            // The cast is nullable, so a missing input service only skips hiding the keyboard and
            // the note is still sent.
            val inputMethodManager = overviewFragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            overviewFragment.mActivity.showAndCloseProgressDialogBox(true)
            overviewFragment.mPstr.addNote(descriptionField.text.toString())
            alertDialog.dismiss()
        }
    }
}
