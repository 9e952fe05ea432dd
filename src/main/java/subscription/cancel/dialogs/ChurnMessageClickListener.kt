package subscription.cancel.dialogs

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import modules.subscription.actions.cancel.CancelSubscriptionActivity
import modules.subscription.model.churnmessage.ChurnMessages

/**
 * Cancels with the churn message picked in the spinner, or with the typed reason when the last
 * ("others") row is picked; now or at the term's end as the screen's choice says.
 */
class ChurnMessageClickListener(
    val spinner: Spinner?,
    val messages: ArrayList<ChurnMessages>,
    val activity: CancelSubscriptionActivity,
    val reasonText: EditText?,
    val alertDialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = spinner?.selectedItemPosition ?: messages.size
        if (position == messages.size) {
            activity.cancelSubscription(reasonText?.text?.toString()?.trim(), "", activity.cancelImmediately)
        } else {
            activity.cancelSubscription("", messages[position].churn_message_id, activity.cancelImmediately)
        }
        alertDialog.dismiss()
    }
}
