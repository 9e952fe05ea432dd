/*
 * Reacts to a checkbox change by showing or hiding PMS bills, but asks first when line items
 * already exist. Clear all runs a listener that empties the items and then shows the bills (on
 * check) or hides them (on uncheck). Cancel calls setBatchPaymentChecked with false on check and
 * with true on uncheck.
 */
package app.listeners2

import android.widget.CompoundButton
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class LineItemsCheckedListener(private val fragment: CreateTransactionFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Null details or null line items count as zero items, so the change applies at once
            // without a dialog.
            if ((fragment.presenter.details?.line_items?.size ?: 0) > 0) {
                DialogUtils.showAlertDialogWithResIds(fragment.getMActivity(), fragment.getString(R.string.pms_uncheck_info_title),
                    fragment.getString(R.string.pms_check_info), R.string.zb_clear_all, R.string.zb_cancel,
                    ClearLineItemsConfirmListener(fragment), DismissDialogListener(fragment), false, null)
                return
            }

            fragment.showPmsBills()
        } else {
            if ((fragment.presenter.details?.line_items?.size ?: 0) > 0) {
                DialogUtils.showAlertDialogWithResIds(fragment.getMActivity(), fragment.getString(R.string.pms_uncheck_info_title),
                    fragment.getString(R.string.pms_uncheck_info), R.string.zb_clear_all, R.string.zb_cancel,
                    ClearLineItemsOrSendListener(fragment, 0), PushDialogListener(fragment, 0), false, null)
                return
            }

            fragment.hidePmsBills()
        }
    }
}
