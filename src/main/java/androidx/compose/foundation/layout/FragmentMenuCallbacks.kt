/*
 * Gathers three unrelated callbacks over one shared target: an alignment function, a
 * fragment-result listener for line-item revenue recognition, and a toolbar menu handler for tax
 * exemptions. Each entry point casts the target to a different type, so only the interface
 * matching the target's real type can be called without a ClassCastException. The result listener
 * copies bundle values into the presenter's line item. The menu handler validates the form, fills
 * the presenter's tax exemption, and posts it.
 */
package androidx.compose.foundation.layout

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.create.contact.DialogActionClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import taxexemption.TaxExemptionFragment

class FragmentMenuCallbacks(val target: Any) : (Int, LayoutDirection) -> Int, FragmentResultListener,
    Toolbar.OnMenuItemClickListener {
    /**
     * Aligns a zero-width item inside totalSize, so the result is an offset within the space: in
     * left-to-right layout, Start gives 0, CenterHorizontally with totalSize 100 gives 50, and End
     * gives 100.
     */
    override fun invoke(totalSize: Int, layoutDirection: LayoutDirection): Int =
        (target as Alignment.Horizontal).align(0, totalSize, layoutDirection)

    /**
     * A listener method that handles revenue recognition.
     * This method is triggered when a result is received for a fragment.
     *
     * @param requestKey A string representing the key associated with the request.
     * @param result     A Bundle containing the result data.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as AddLineItemFragment).mPresenter.lineItem?.revenue_recognition_rule_name = result.getString("recognitionRuleName")
        (target).mPresenter.lineItem?.revenue_recognition_rule_id = result.getString("recognitionRuleId")
        (target).mPresenter.lineItem?.service_start_date = InvoiceDateUtil.toStandardDate(result.getString("startDate")
            ?: "", PreferenceUtil.getOrgDateFormat(target.mActivity))
        (target).mPresenter.lineItem?.service_start_date_formatted = InvoiceDateUtil.convertDateFormat(result.getString("startDate")
            ?: "", PreferenceUtil.getOrgDateFormat(target.mActivity))
        (target).mPresenter.lineItem?.service_end_date = InvoiceDateUtil.toStandardDate(result.getString("endDate")
            ?: "", PreferenceUtil.getOrgDateFormat(target.mActivity))
        (target).mPresenter.lineItem?.service_end_date_formatted = InvoiceDateUtil.convertDateFormat(result.getString("endDate")
            ?: "", PreferenceUtil.getOrgDateFormat(target.mActivity))
        // The fields above are written on every result, with missing dates passed on as empty
        // strings, and none of them change when lineItem is null. The allocation method is copied
        // only when the org preference enables allocation mode, and otherwise keeps its previous
        // value.
        if (PreferenceUtil.isAllocationModeEnabled(target.mPresenter.mSharedPreference)) {
            (target).mPresenter.lineItem?.allocation_mode = result.getString("allocationMethod")
        }
    }

    /**
     * Returning false for unknown ids lets the toolbar pass the click on; both handled ids return
     * true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as TaxExemptionFragment
        when (item.itemId) {
            // Only a confirmation dialog is shown here; its listener is built for this fragment
            // with action code 2, and nothing is sent from this branch.
            1 -> DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity, "", fragment.getString(R.string.common_delete_message,
                    StringUtils.toLowerCaseEnglish(fragment.getString(R.string.tax_exemption))), R.string.zohoinvoice_android_common_delete,
                R.string.zohoinvoice_android_common_cancel, DialogActionClickListener(fragment, 2), null, true
            )

            0 -> {
                // The keyboard is hidden before validation, so it is gone whether the form fails
                // or the request starts.
                fragment.mActivity.hideKeyboard()
                val binding = fragment.binding
                // A missing binding yields the text "null", which counts as filled in.
                if (TextUtils.isEmpty((binding?.content?.reasonEdit?.text).toString())) {
                    binding?.content?.reasonEdit?.requestFocus()
                    binding?.content?.reasonEdit?.error = fragment.getString(R.string.exemption_reason_mandatory_message)
                    // The click counts as handled while the error stays on the reason field, and
                    // no request is sent.
                    return true
                }
                fragment.mPresenter.let {
                    val taxExemption = it.taxExemption
                    // The exemption code is taken from the same reason field that was checked
                    // above.
                    taxExemption?.tax_exemption_code = binding?.content?.reasonEdit?.text?.toString()
                    taxExemption?.description = binding?.content?.descriptionEdit?.text?.toString()
                    // Only a checked customer box gives "customer"; an unchecked box or a missing
                    // binding gives "item".
                    taxExemption?.type = if (binding?.content?.customerCheckBox?.isChecked == true) {
                        "customer"
                    } else {
                        "item"
                    }
                    // The POST goes out only when the presenter holds a tax exemption. Otherwise
                    // the form values are dropped and no progress bar appears.
                    it.taxExemption?.let { exemption ->
                        val map = exemption.constructTaxExemptionJsonObject()
                        // The body is the exemption's own JSON map, sent with request code 617 and
                        // the presenter's taxExemptionId.
                        ApiRequestHelper.sendPostRequest(it.mAPIRequestController, 617, it.taxExemptionId, "&formatneeded=true", dataHash = map)
                        it.mView?.showProgressBar(true)
                    }
                }
            }

            else -> return false
        }
        // Both handled branches end here, including the save branch when the presenter has no
        // exemption.
        return true
    }

}
