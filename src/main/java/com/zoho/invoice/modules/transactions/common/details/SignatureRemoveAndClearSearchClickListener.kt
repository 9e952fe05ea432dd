/*
 * One click listener serving three screens, chosen by type: 0 ends the details fragment's loading
 * state, 1 asks before removing a template signature, and any other value clears an autocomplete
 * search box.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.settings.template.SignatureRemoveClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import autocomplete3.AutocompleteFragment

class SignatureRemoveAndClearSearchClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> with(fragment as DetailsFragment) {
                onLoadingChanged(false)
            }
            1 -> with(fragment as SignatureBottomSheet) {
                // The removal itself runs in SignatureRemoveClickListener, and only once the
                // remove button of this alert is pressed.
                DialogUtils.showAlertDialogWithResIds(mActivity, getString(R.string.zb_template_remove_title), mActivity.getString(R.string.zi_invoice_signature_warning_message), R.string.zb_template_remove, R.string.zb_close_back, SignatureRemoveClickListener(this), null)
            }
            else -> with(fragment as AutocompleteFragment) {
                // An already empty field is left as it is, so no text change is raised.
                if (!TextUtils.isEmpty(mBinding.searchText.text.toString())) {
                    mBinding.searchText.setText("")
                }
            }
        }
    }
}
