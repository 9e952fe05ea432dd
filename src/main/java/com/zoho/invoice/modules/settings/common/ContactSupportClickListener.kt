/*
 * Runs a dialog button's action, chosen by `type`: 0 emails a callback request to support from a
 * SettingsFragment, and any other value runs the details action for a DetailsFragment. `target`
 * must be the fragment kind that `type` expects, because each branch casts it unchecked and a
 * mismatch throws ClassCastException on click.
 */
package com.zoho.invoice.modules.settings.common

import android.content.DialogInterface
import android.os.Build
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class ContactSupportClickListener(private val target: BaseFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val fragment = target as SettingsFragment
                val orgInfo = PreferenceUtil.getOrgInfo(fragment.mActivity)
                // The subject string resource is filled with the app name, a fixed version string,
                // the stored org info and the device SDK level as text.
                val subject = fragment.getString(
                    R.string.zohofinance_callback_request_subject,
                    fragment.getString(R.string.app_name),
                    "2.3.0",
                    orgInfo,
                    "" + Build.VERSION.SDK_INT
                )
                val mActivity = fragment.mActivity
                val body = StringBuilder("===== Give your Contact Details =====\nContact number : \nEnter your query : \nBest time to call you : \n================================")
                val callUs = fragment.getString(R.string.zohofinance_android_common_callus)
                val callUsDetails = InvoiceUtil.formatCallUsDetails(fragment.mActivity, callUs)
                // The call-us details go after the blank contact form, so the email body opens
                // with the form for the user to fill in.
                val content = body.append(StringBuilder(callUsDetails)).toString()
                InvoiceUtil.sendEmail(mActivity, content, subject, InvoiceUtil.getSupportEmailAddress(fragment.mActivity))
            }
            else -> {
                val fragment = target as DetailsFragment
                InvoiceUtil.handleDetailsAction(fragment.mActivity, true)
            }
        }
    }
}
