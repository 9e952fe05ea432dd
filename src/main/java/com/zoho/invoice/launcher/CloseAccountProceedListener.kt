/*
 * Reacts to a dialog button press with one of three actions picked by the type code. Code 0 calls
 * InvoiceUtil.updateFcmRegistration with false for an OtherAppOrganizationsActivity. Code 1 sends
 * a TAX_VALIDATE event to the view model of a ContactAddressBS. Any other code runs the
 * close-account flow for a PrivacySettingsActivity. That flow dismisses the dialog and clears the
 * session, and then, only when IAMOAuth2SDKImpl.m is not null, wraps a FinanceActivityCallback in
 * a FinanceTokenCallback and hands the user data to a web session or to a
 * CloseAccountDialogFragment.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.WebSessionHandler
import com.zoho.finance.activities.FinanceActivityCallback
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.FinanceTokenCallback
import events.ContactAddressEvent

class CloseAccountProceedListener(private val target: Any?, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            INSTALL_ORG_PLAY_STORE ->{
                (target as OtherAppOrganizationsActivity).let { activity ->
                    InvoiceUtil.updateFcmRegistration(activity, false)
                }
            }
            ACTION_OPEN_CUSTOMER_ADDRESS_BS -> (target as ContactAddressBS).viewModel.onEvent(ContactAddressEvent.AddressEvent.TAX_VALIDATE)
            else -> (target as PrivacySettingsActivity).let { it ->
                PrivacySettingsActivity.CloseAccountListener.PrivacySettingsNavigator.navigate(it.getPrivacySecurityActivity(), 4)
                // Dismissal and clearSession run before any SDK call, so they happen even when the
                // user data turns out to be null and nothing further runs.
                dialog?.dismiss()
                it.clearSession(true)
                // Used only inside the FinanceTokenCallback below; with null user data it is
                // created and then dropped.
                val listener = FinanceActivityCallback(it)
                val config = IAMConfig.p
                config.m = true
                IAMOAuth2SDK.getInstance(it)
                val userData: UserData? = IAMOAuth2SDKImpl.m
                if (userData != null) {
                    IAMOAuth2SDK.getInstance(it)
                    val callback = FinanceTokenCallback(listener)
                    // The callback is stored on IAMOAuth2SDKImpl.n before the web-session call,
                    // which reads it back from that field rather than from the local.
                    IAMOAuth2SDKImpl.n = callback
                    IAMOAuth2SDKImpl.j0(userData)
                    // closes the account through a web session or through the SDK's dialog
                    if (config.m) {
                        WebSessionHandler.Companion.a().c(it, userData, IAMOAuth2SDKImpl.n)
                    } else {
                        // A finishing activity gets no dialog; the callback receives
                        // activity_closing instead.
                        if (it.isFinishing) {
                            callback.onError(IAMErrorCodes.activity_closing)
                        } else {
                            val dialogFragment = CloseAccountDialogFragment()
                            dialogFragment.setData(userData, callback)
                            dialogFragment.show(it.supportFragmentManager, "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 and 1 select the first two branches; every other value runs the close-account flow.
     */
    companion object {
        const val INSTALL_ORG_PLAY_STORE = 0
        const val ACTION_OPEN_CUSTOMER_ADDRESS_BS = 1
    }
}
