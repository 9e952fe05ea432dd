/*
 * Opens a non-cancelable dialog that asks for a reason before an unbilled charge is deleted,
 * reading the charge id from the clicked view's tag. It sets the title, message and save labels of
 * the inflated reason layout from string resources. It then gives the cancel label a
 * DismissReasonDialogListener and gives the save label an UnbilledChargeReasonListener holding the
 * reason field, the charge id and the dialog.
 */
package modules.subscription.details.unbilledcharges

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R
import charges.ChargeSelection

class DeleteReasonClickListener ( val context : SubscriptionUnbilledChargesFragment) : ChargeSelection {
    override fun onClick(v: View) {
        val chargeId = v.tag.toString()
        val layout = context.mActivity.layoutInflater.inflate(R.layout.reason_layout, null)
        val builder = AlertDialog.Builder(context.mActivity)
        builder.setView(layout)
        // With cancel disabled, neither back nor an outside tap closes the dialog, so closing is
        // left to the listeners on the cancel and save labels.
        builder.setCancelable(false)

        (layout.findViewById(R.id.title) as TextView?)?.text = context.getString(R.string.zsm_android_reason_for_deleting_title)
        (layout.findViewById(R.id.message) as TextView?)?.text = context.getString(R.string.zsm_subscription_reason_deleting_unbilled_charge)
        (layout.findViewById(R.id.save) as TextView?)?.text = context.getString(R.string.zohoinvoice_android_common_delete)
        val reasonInput = layout.findViewById(R.id.reason) as EditText?
        val alertdialog = builder.create()
        val cancelTxt = layout.findViewById(R.id.cancel) as TextView?

        cancelTxt?.setOnClickListener(DismissReasonDialogListener(context, reasonInput, alertdialog))

        (layout.findViewById(R.id.save) as TextView?)?.setOnClickListener(UnbilledChargeReasonListener(reasonInput, context, chargeId, alertdialog))

        alertdialog.show()
    }
}
