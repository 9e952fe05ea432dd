/*
 * Creates a contact from the typed email and closes the email dialog, or flags the field when it
 * is empty.
 */
package app.subscription.ui

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.zoho.zsm.R
import org.json.JSONObject

class EmailSendClickListener(private val emailField: EditText, private val presenter: SelectCustomerFragment) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        if (!TextUtils.isEmpty(emailField.getText().toString())) {
            val emailMap = HashMap<String, String?>()
            // The email reaches the presenter as a JSON object string whose single key is email.
            emailMap["email"] = emailField.getText().toString()

            val emailJson = JSONObject(emailMap).toString()
            presenter.presenter.createContactFromJson(emailJson)
            // emailDialog must be set when this runs or the !! throws. It is cancelled only after
            // the contact request has been handed to the presenter.
            presenter.emailDialog!!.cancel()
        } else {
            // Empty input keeps the dialog open, focuses the field and shows a warning built from
            // the send label.
            emailField.requestFocus()
            emailField.error = presenter.getString(R.string.zsm_android_empty_warning,
                presenter.getString(R.string.zohoinvoice_android_invoice_menu_send))
        }
    }
}
