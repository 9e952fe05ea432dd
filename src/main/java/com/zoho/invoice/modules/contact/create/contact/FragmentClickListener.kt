/*
 * Click listener where mode 0 forwards the view to the contact fragment's section handler. Every
 * other mode starts a token request from the email-update dialog.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.fragment.app.Fragment
import applock.crypto.AttachmentState
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.util.TokenCallbackAdapter
import app.rendaro.callbacks.EmailUpdateDialogFragment
import app.rendaro.callbacks.PrimaryEmailTokenCallback

class FragmentClickListener(private val mode: Int, val fragment: Fragment): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                with(fragment as CreateContactFragment){
                    onSectionClick(v!!)
                }
            }
            else -> {
                with(fragment as EmailUpdateDialogFragment){
                    // When the app delegate has an app lock, AttachmentState.pendingAppLock is set
                    // to true before the token request. With no delegate or no lock, it is left as
                    // it was.
                    BaseAppDelegate.instance?.appLock?.let { AttachmentState.pendingAppLock = true }

                    // The callback wraps this dialog fragment and is adapted through
                    // TokenCallbackAdapter for the SDK call, and it is built even when no user is
                    // available.
                    val tokenCallback = PrimaryEmailTokenCallback(this)
                    // Only request access when a signed-in user is available
                    IAMOAuth2SDKImpl.m?.let { user ->
                        IAMOAuth2SDK.getInstance(mActivity).a(user, TokenCallbackAdapter(tokenCallback))
                    }
                }
            }
        }
    }

}
