/*
 * Handles clicks whose effect depends on the action code: 0 clears the spinner handler's search, 1
 * opens contact preferences, 2 shows a delete confirmation for a payment gateway, and any other
 * code opens SearchCRMActivity. Each nested check returns after its branch, so the code-0 branch
 * at the end runs only when action is 0. target must be the type its code expects, or the cast
 * throws.
 */
package com.zoho.invoice.handler.spinner

import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.zsm.R
import modules.subscription.create.SearchCRMActivity
import app.databinding.CommonSpinnerLayoutBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import ui.BraintreeSetUpFragment
import app.subscription.ui.SelectCustomerFragment

class SpinnerOptionClickListener(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    val selectCustomerFragment = target as SelectCustomerFragment
                    val intent = Intent(selectCustomerFragment.mActivity, SearchCRMActivity::class.java)
                    // The result comes back to this fragment's onActivityResult with request code
                    // 4003.
                    selectCustomerFragment.startActivityForResult(intent, 4003)
                    return
                }
                val braintreeSetUpFragment = target as BraintreeSetUpFragment
                val deletePGConfirmationText = braintreeSetUpFragment.getString(R.string.zb_delete_pg_confirmation_text)
                PaymentGatewayEditFragment.showConfirmDialog(braintreeSetUpFragment, deletePGConfirmationText)
                return
            }
            val generalPreferenceActivity = target as GeneralPreferenceActivity
            generalPreferenceActivity.startActivity(Intent(generalPreferenceActivity, ContactPreferencesActivity::class.java))
            return
        }
        val commonSpinnerBottomSheetHandler = target as CommonSpinnerBottomSheetHandler
        val commonSpinnerLayoutBinding = commonSpinnerBottomSheetHandler.binding
        val editText = commonSpinnerLayoutBinding?.searchText
        if (editText != null) {
            val text = editText.text
            if (text != null) {
                text.clear()
            }
        }
        // Clearing the text, hiding the keyboard and hiding the clear icon together return the
        // sheet to its idle search state, and setSearchActive(false) completes that change.
        commonSpinnerBottomSheetHandler.hideKeyboard()
        val binding = commonSpinnerBottomSheetHandler.binding
        val apply: CommonSpinnerLayoutBinding? = binding
        apply?.clearSearchIcon?.setVisibility(View.GONE)
        commonSpinnerBottomSheetHandler.setSearchActive(false)
    }
}
