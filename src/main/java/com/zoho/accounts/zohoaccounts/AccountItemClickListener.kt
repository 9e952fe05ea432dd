/*
 * Handles a tap on one account row in the account chooser list. If the row's user already carries
 * a token, that token goes to the SDK's handleToken with a callback wrapping the adapter, and the
 * method stops there. Otherwise the hosting chooser dialog is dismissed and the user is looked up
 * again by zuid. The dialog's token callback is then stored on IAMOAuth2SDKImpl, and either a
 * reauthentication or a token fetch is started.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View

class AccountItemClickListener(
    val adapter: AccountsDialogListAdapter,
    val item: UserData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = item

        if (list.token != null) {
            IAMOAuth2SDK.getInstance(adapter.context).handleToken(list, list.token, AccountsDialogListAdapterCallback(adapter))
            return

        }
        val fragment = adapter.listener
        if (fragment != null) {
            val dialog = fragment.dialog
            dialog.cancelOnDismiss = false
            dialog.dismissAllowingStateLoss()

            val sdk = dialog.sdk
            val context = dialog.requireActivity()
            val zuid = item.zuid
            val tokenCallback = dialog.tokenCallback

            val ud = sdk.getUser(zuid!!)
            // When the stored user is gone, only a non-null callback is told, with no_user; with a
            // null callback the click ends with nothing reported.
            if (ud == null) {
                if (tokenCallback != null) {
                    tokenCallback.onTokenFetchFailed(IAMErrorCodes.no_user)
                    return
                }
            } else {
                IAMOAuth2SDKImpl.tokenCallback = tokenCallback
                if (ud.isReauthRequired && !ud.isReauthDone) {
                    if (ud.isSilentReauth) {

                        sdk.startReauth(context, ud, false)
                    } else if (ud.reauthFlag == "true") {
                        sdk.startReauth(context, ud, true)
                    } else {
                        sdk.startReauth(context, ud, true)
                    }
                } else {
                    sdk.fetchToken(ud, tokenCallback)

                }
            }
        }
    }
}
