/*
 * Shared click handler whose integer action picks both the behavior and the fragment type: 0
 * dismisses the barcode scanner, 1 reloads a transaction list's total count, and any other value
 * starts signature image picking. Each branch casts the fragment, so pairing an action with the
 * wrong fragment throws ClassCastException.
 */
package com.zoho.invoice.common.barcodeScan

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showFragmentPermissionDialog
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R

class UploadClickListener(val action: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (fragment as BarcodeScanFragment).parentFragmentManager.setFragmentResult("dismiss_fragment", bundleOf())
            }
            1 -> {
                (fragment as TransactionListFragment).apply {
                    // Both checks reset the header to the total count label before the count
                    // request is sent.
                    if (binding?.secondaryText?.isVisible == true) {
                        binding?.primaryText?.text = getString(R.string.zb_total_count)
                        binding?.secondaryText?.isVisible = false
                    }

                    if (binding?.progressBar?.isGone == true) {
                        binding?.primaryText?.text = getString(R.string.zb_total_count)
                    }
                    setFilterLayoutVisible(true)
                    mPresenter.apply {
                        var url = mPresenter.getAdditionalValues()
                        // The module path gets an "items/transactions/" prefix for the items type;
                        // the query always gains response_option=2, and manual journals also add
                        // txn=true.
                        url = url + "&response_option=2"
                        val firstPath = if (type == "items") {
                            "items/transactions/" + APIUtil.getApiPathForModule(module)
                        } else {
                            APIUtil.getApiPathForModule(module)
                        }
                        module?.let {
                            if (it == "manual_journals") {
                                url = url + "&txn=true"
                            }
                        }
                        // Request code 620 identifies this total count request when the controller
                        // reports back.
                        ApiRequestHelper.sendRequest(mAPIRequestController, 620, additionalParams = url, module = firstPath)
                    }
                }
            }
            else -> {
                (fragment as SignatureBottomSheet).apply {
                    if (hasStoragePermission(mActivity)) {
                        pickSignatureImage()
                    } else {
                        // Without storage permission a permission dialog is shown instead, with
                        // request code 0.
                        showFragmentPermissionDialog(0, this)
                    }
                }
            }
        }

    }
}
