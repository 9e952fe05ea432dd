package com.zoho.finance.activities

import android.widget.Toast
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

/**
 * Result of closing the account from the privacy screen: on success the user is signed out of
 * the app, on failure the error is shown. Both are reported to the screen's close-account listener.
 */
class FinanceActivityCallback(val activity: PrivacySettingsActivity) {
    fun onSuccess() {
        activity.setLoading(false)
        PrivacySettingsActivity.CloseAccountListener.PrivacySettingsNavigator.navigate(activity.getPrivacySecurityActivity(), 1)
        InvoiceUtil.updateFcmRegistration(activity, false)
    }

    fun onFailure(errorCode: IAMErrorCodes) {
        activity.setLoading(false)
        PrivacySettingsActivity.CloseAccountListener.PrivacySettingsNavigator.navigate(activity.getPrivacySecurityActivity(), 2, errorCode.name)
        Toast.makeText(activity, activity.getString(R.string.privacy_close_account_failed, errorCode.description ?: errorCode.name), Toast.LENGTH_LONG).show()
    }
}
