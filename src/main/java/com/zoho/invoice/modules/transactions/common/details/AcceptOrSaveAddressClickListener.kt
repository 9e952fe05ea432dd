/*
 * Handles a click on one of two screens, picked by kind. Kind 0 logs an event through the
 * OtherDetailsFragment view model. Any other kind copies four address fields from the
 * OrgAddressFragment binding into the presenter's organization details and checks them. If the
 * check passes, it sends the details as the "json" form parameter through the presenter's request
 * controller and then shows the progress bar. Each branch casts the fragment without checking, so
 * the fragment must match the kind.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.zsm.R
import orgaddress.OrgAddressFragment
import java.util.HashMap

// kind 0 accepts an e-invoice, any other kind saves the organization address
class AcceptOrSaveAddressClickListener(val kind:Int,val fragment:Fragment):View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind){
            0 -> (fragment as OtherDetailsFragment).viewModel.logEvent("accept_e_invoice", "")
            else ->{
                // This bare cast smart-casts fragment for the rest of the branch, and any other
                // fragment type throws ClassCastException here.
                fragment as OrgAddressFragment
                fragment.mActivity.hideKeyboard()
                val org = fragment.presenter.orgDetails.apply {
                    address = Address().apply {
                        // A missing binding or empty text becomes "", so the empty check below
                        // treats an absent field the same as a blank one.
                        streetOne = fragment.binding?.addressStreet1?.text?.toString() ?: ""
                        streetTwo = fragment.binding?.addressStreet2?.text?.toString() ?: ""
                        city = fragment.binding?.addressCity?.text?.toString() ?: ""
                        zip = fragment.binding?.addressZipCode?.text?.toString() ?: ""
                    }
                }
                // An empty address is only allowed when a logo has been uploaded
                if (org.address?.streetOne.isNullOrEmpty() &&
                    org.address?.streetTwo.isNullOrEmpty() &&
                    org.address?.city.isNullOrEmpty() &&
                    org.address?.zip.isNullOrEmpty() &&
                    !org.isLogoUploaded()) {
                    DialogHelper.createErrorDialog(
                        fragment.mActivity,
                        fragment.getString(R.string.zohoinvoice_android_enter_org_address_save_error)
                    ).show()
                    return
                }
                org.companyID = CompanyUtil.getCompanyId()
                val params: HashMap<String, String> = HashMap()
                params["json"] = org.constructOrgAddressJsonString()
                // org.companyID!! throws if CompanyUtil.getCompanyId() returned null.
                ApiRequestHelper.sendRequest(
                    fragment.presenter.mAPIRequestController,
                    527,
                    org.companyID!!,
                    dataHash = params
                )
                // If mView is null, no progress bar is shown.
                fragment.presenter.mView?.showProgressBar(true)
            }
        }

    }
}
