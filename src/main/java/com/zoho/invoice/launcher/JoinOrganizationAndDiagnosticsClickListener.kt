/*
 * Handles one of five click actions, chosen by actionType, with target cast to the type each
 * action needs. Action 0 shows progress and sends a request carrying the tapped organization's
 * company ID, both as an argument and in a data map. Action 1 starts signup with the contact's
 * primary email. Action 2 forwards a line-item removal click. Action 3 runs the search layout's
 * barcode callback. Any other value handles the diagnostics switch on the privacy settings screen:
 * turning it on enables tracking and stores the permission for the current user, and any other
 * state shows a dialog offering two ways to send diagnostics.
 */
package com.zoho.invoice.launcher

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.zsm.R
import dialog.BundleKeys
import app.privacy.AllowAnonymousClickListener
import app.privacy.DenyAnonymousClickListener

class JoinOrganizationAndDiagnosticsClickListener(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activity = target as OtherAppOrganizationsActivity
                activity.showProgressBar(true)
                // As in the request case of DispatchClickListener, the view's Int tag indexes
                // orgList, and an index outside the list throws.
                val intValue = v!!.tag as Int
                val companyId = activity.orgList?.get(intValue)?.companyID
                val map = HashMap<String, Any?>()
                // The map may hold a null company ID, while the positional argument falls back to
                // an empty string.
                map[BundleKeys.COMPANY_ID_KEY] = companyId
                // The trailing number is the mask of defaulted arguments
                ApiRequestHelper.sendRequest(
                    activity.apiController,
                    404,
                    companyId ?: "",
                    dataHash = map
                )
            }
            1 -> {
                val fragment = target as ContactOtherDetailsFragment
                val email = fragment.mPresenter.contactDetails?.getPrimaryDetails(BundleKeys.EMAIL_DETAIL_KEY)
                // If the contact has no primary email, the click does nothing.
                if (email != null) {
                    fragment.handleSignupClick(email)
                }
            }
            2 -> {
                val fragment = target as BaseTransactionsFragment
                // This calls onRemoveLineItemClicked, whereas DispatchClickListener's action 2
                // calls removeLineItem.
                fragment.onRemoveLineItemClicked(v!!)
            }
            3 -> {
                val searchLayout = target as CustomSearchLayout
                searchLayout.onBarcodeClick.invoke()
            }
            else -> {
                val activity = target as PrivacySettingsActivity
                // A switch toggles before its click listener runs, so this reads the new state. A
                // null binding or switch also takes the dialog branch.
                if (activity.binding?.diagnosticSwitch?.isChecked == true) {
                    activity.binding?.diagnosticSwitch?.isChecked = true
                    AnalyticsTracker.setTrackingEnabled(activity, true)
                    SharedPreferencesUtil.putValue(
                        activity.mPrefs,
                        "user_send_anonymous_permission" + activity.mZUID,
                        true
                    )
                } else {
                    val allowListener = AllowAnonymousClickListener(activity)
                    val denyListener = DenyAnonymousClickListener(activity)
                    // The buttons are attached after create and before show.
                    val dialog = AlertDialog.Builder(activity).create()
                    dialog.setTitle(activity.getString(R.string.zohofinance_common_send_diagnostic_information))
                    dialog.setMessage(activity.getString(R.string.zohofinance_common_diagnostic_information_hint))
                    // The positive button, labelled to send anonymously, is handled by
                    // AllowAnonymousClickListener.
                    dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        activity.getString(R.string.zohofinance_android_send_anonymously),
                        allowListener
                    )
                    // The negative button, labelled to include the email address, is handled by
                    // DenyAnonymousClickListener.
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        activity.getString(R.string.zohofinance_android_include_email_address),
                        denyListener
                    )
                    dialog.show()
                }
            }
        }
    }
}
