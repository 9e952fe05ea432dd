/*
 * Shows a two-button dialog for closing an account. Close dismisses it and, only when the host
 * activity's class name equals CLOSE_ACCOUNT_PAGE_ACTIVITY and setData has supplied both user data
 * and a callback, clears that user's data, disables the user and sends a token revoke request.
 * Cancel dismisses it and, on that same activity, cancels a pending message on the accounts
 * service if it is running and then finishes the activity. Pausing always dismisses the dialog.
 */
package com.zoho.accounts.zohoaccounts

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zoho.util.FinanceTokenCallback
import com.zoho.zsm.R

class CloseAccountDialogFragment : DialogFragment() {
    var helper: FinanceTokenCallback? = null
    var userData: UserData? = null
    companion object {
        const val TAG: String = "close_account_fragment"
    }
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.close_account_dialog_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeButton: Button = view.findViewById(R.id.close)
        val cancelButton: Button = view.findViewById(R.id.cancel)

        closeButton.setOnClickListener{
            dialog?.dismiss()
            this.handleCloseState()
        }

        cancelButton.setOnClickListener{
            dialog?.dismiss()
            if (activity?.componentName?.className == CLOSE_ACCOUNT_PAGE_ACTIVITY){
                if (AppDetailsUtil.isServiceAvailable(IAMAccounts.getContext(), AccountsService::class.java)){
                    LogUtil.e("cancelping", "Yes")
                    AccountsService.accountsService?.cancelPendingMessage()
                }
                callSuperDismiss()
                activity?.finish()
            }
        }
    }

    /**
     * Must be called before Close is tapped; if either argument is null, handleCloseState does
     * nothing.
     */
    fun setData(userData: UserData?, callback: FinanceTokenCallback?){
        this.userData = userData
        this.helper = callback
    }

    private fun handleCloseState(){
        if (activity?.componentName?.className == CLOSE_ACCOUNT_PAGE_ACTIVITY){
            if (userData != null && helper != null){
                LogUtil.e("IAM handleCloseState helper","data set")
                // The token is read before clearUserData runs, so the revoke request gets the
                // value held beforehand.
                val token: String? = userData?.accessToken
                userData?.clearUserData()
                helper?.disableUser()
                helper?.sendTokenRevokeRequest(token, true, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Makes the window background transparent so only the inflated layout is drawn; throws if
        // the dialog or its window is null.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the dialog is not kept once the host leaves the
        // foreground.
        callSuperDismiss()
    }

    fun callSuperDismiss(){
        super.dismiss()
    }
}
