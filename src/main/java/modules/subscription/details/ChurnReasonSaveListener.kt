/*
 * Cancels the subscription with the chosen churn reason, then dismisses the dialog.
 */
package modules.subscription.details

import android.view.View
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog

import modules.subscription.model.churnmessage.ChurnMessages

class ChurnReasonSaveListener(val churnReasonSpinner: Spinner, val messages: ArrayList<ChurnMessages>, val fragment: SubscriptionDetailsFragment, val churnReasonEdittext : EditText?, val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Position equal to messages.size is the free-text entry: with 3 messages, position 3
        // sends the typed text and an empty id, while 0 to 2 send empty text and that message's
        // id.
        if (churnReasonSpinner.selectedItemPosition == messages.size) {
            //other reason
            fragment.presenter.cancelSubscription(churnReasonEdittext?.text?.toString(), "")
        } else {
            fragment.presenter.cancelSubscription("", messages.get(churnReasonSpinner.selectedItemPosition).churn_message_id)
        }
        alertDialog.dismiss()
    }
}
