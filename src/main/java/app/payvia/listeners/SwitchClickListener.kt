/*
 * Handles a switch click by type: 0 shows a delete-account confirmation for the payment activity
 * that is wired to DeleteAccountClickListener, and any other type turns the plan details validity
 * switch off.
 */
package app.payvia.listeners

import android.view.View
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.AlertDialogFactory
import util.PlanDetailsFragment

class SwitchClickListener(
    private val type: Int,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) = when (type) {
        0 -> (data as PayViaICICIActivity).let {
            AlertDialogFactory.createDeleteAccountDialog(it, DeleteAccountClickListener(it)).show()
        }
        else -> (data as PlanDetailsFragment).let {
            it.binding?.validitySwitch?.isChecked = false
        }
    }
}
