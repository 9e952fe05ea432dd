/*
 * Handles the popup menu on the organization creation screen. Contact support builds a feedback
 * email, with a subject from the app name and the presenter's current date and a "Signup" feedback
 * body, sends it to the support address, then logs an analytics event. Any other item asks for
 * logout confirmation, and a yes goes to DialogActionListener with type 1.
 */
package com.zoho.modules.organization.creation

import android.view.MenuItem
import android.widget.PopupMenu
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.settings.organizationProfile.DialogActionListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.IntentUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class OrganizationMenuItemClickListener(
    val fragment: CreateOrganizationFragment
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.contact_support) {
            val appName = CompanyUtil.getAppName("com.zoho.zsm")
            val subject = fragment.getString(
                R.string.zohofinance_feedback_subject,
                appName,
                fragment.presenter.currentDate()
            )
            val feedbackText =
                StringBuilder(InvoiceUtil.getFeedbackText(fragment.mActivity.applicationContext, "Signup"))
            IntentUtil.sendEmailIntent(
                fragment.mActivity,
                InvoiceUtil.getSupportEmail(fragment.mActivity),
                subject,
                feedbackText.toString()
            )
            AnalyticsTracker.trackEvent(
                "contact_support",
                "organization"
            )
        } else {
            // Every item other than contact_support reaches this branch, so it acts as the logout
            // item.
            DialogUtils.showAlertDialogWithResIds(
                context = fragment.mActivity,
                title = "",
                message = fragment.getString(R.string.logout_prompt),
                positiveButtonId = R.string.zohoinvoice_android_common_yes,
                negativeButtonId = R.string.zohoinvoice_android_common_no,
                positiveListener = DialogActionListener(fragment, 1),
            )
        }
        // Returning true for every item marks the click as consumed, so no further menu handling
        // runs.
        return true
    }
}
