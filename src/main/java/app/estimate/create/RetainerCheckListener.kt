/*
 * Toggles the estimate screen's retainer section: checking shows the retainer details, an info
 * note, and possibly the payment options row, while unchecking hides all three. It reads and
 * writes the fragment's bindings and presenter directly, so it only works once those exist.
 */
package app.estimate.create

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class RetainerCheckListener(val fragment: EstimateCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if(isChecked) {
            fragment.retainerBinding?.retainerDetailsLayout?.visibility = View.VISIBLE
            if (fragment.presenter.transactionSettings?.auto_generate_rendaro_number != true) {
                fragment.retainerBinding?.retainerInfoText?.text = fragment.getString(R.string.zb_retainer_invoice_random_number_estimate_info, PreferenceUtil.getRendaRoLabel(fragment.mActivity))
                fragment.retainerBinding?.retainerInfoText?.visibility = View.VISIBLE
            } else {
                fragment.retainerBinding?.retainerInfoText?.visibility = View.GONE
            }
            // Payment options show only when payments are enabled and at least one gateway exists.
            if (!fragment.presenter.isPaymentsDisabled && (fragment.presenter.paymentGateways?.size ?: 0) > 0) {
                fragment.checkboxRowBinding?.bottomLayout?.visibility = View.VISIBLE
            }
        } else {
            fragment.retainerBinding?.retainerDetailsLayout?.visibility = View.GONE
            fragment.retainerBinding?.retainerInfoText?.visibility = View.GONE
            fragment.checkboxRowBinding?.bottomLayout?.visibility = View.GONE
        }
    }
}
