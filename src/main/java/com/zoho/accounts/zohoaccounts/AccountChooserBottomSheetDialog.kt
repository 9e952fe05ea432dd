/*
 * Shows the signed-in accounts from the local database in a bottom sheet, where the user can start
 * a new sign-in or open the remove-account panel. onViewCreated loads the list and wires every
 * click. signInNewAccount clears cancelOnDismiss before it dismisses the sheet, so onDismiss does
 * not report a cancel to tokenCallback. Any pause dismisses the sheet, and that dismissal reports
 * user_cancelled unless a sign-in has started.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zsm.R

class AccountChooserBottomSheetDialog : BottomSheetDialogFragment() {
    var tokenCallback: IAMTokenCallback? = null
    /**
     * While true, every dismissal sends user_cancelled to tokenCallback; only signInNewAccount
     * sets it to false.
     */
    var cancelOnDismiss = true
    private var accounts: ArrayList<UserData>? = null
    private var accountsAdapter: AccountsDialogListAdapter? = null
    /**
     * Assigned in onViewCreated; signInNewAccount reads it, so calling that method before the view
     * exists throws.
     */
    lateinit var sdk: IAMOAuth2SDKImpl
    private var progressBar: ProgressBar? = null
    var topBar: LinearLayout? = null
    var removeAccountLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ssokit_account_chooser_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sdk = IAMOAuth2SDKImpl.getInstance(requireContext())
        // The cast and the !! throw if there is no dialog or it is not a BottomSheetDialog; the
        // sheet opens fully expanded instead of at its peek height.
        val d = dialog as BottomSheetDialog?
        d!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val dialogView = view
        val bottomBar = requireView().findViewById<LinearLayout>(R.id.fixed_bottom_bar)
        topBar = view.findViewById(R.id.top_bar)
        // Deferred with post so the bar has been laid out first; read any earlier, its height
        // could still be zero.
        bottomBar.post {
            // Keep the last list entries clear of the fixed bottom bar
            val list = dialogView.findViewById<RecyclerView>(R.id.rvAccountsList)
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottomBar.height)
        }
        this.progressBar = dialogView.findViewById(R.id.pbProgress)
        this.removeAccountLayout = dialogView.findViewById(R.id.remove_account_layout)
        this.accounts = ArrayList()
        val context = this.context
        accountsAdapter = AccountsDialogListAdapter(accounts, object : AccountsDialogListAdapter.OnAccountClickedListener {}, context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvAccountsList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = accountsAdapter
        // The spinner shows only while the list reloads.
        progressBar!!.visibility = View.VISIBLE
        IAMOAuth2SDK.getInstance(activity).refreshAccounts()
        accounts!!.clear()
        accounts!!.addAll(DBHelper.getInstance(activity).getAllUsers())
        // With no stored accounts, the sheet goes straight to a new sign-in and dismisses itself,
        // though the setup below still runs.
        if (accounts!!.isEmpty()) {
            signInNewAccount()
        }
        accountsAdapter?.notifyDataSetChanged()
        progressBar!!.visibility = View.GONE
        val signInOtherAccount = dialogView.findViewById<LinearLayout>(R.id.ll_sign_in_other_account)
        val manage = dialogView.findViewById<TextView>(R.id.tv_manage)
        val removeAccount = dialogView.findViewById<TextView>(R.id.remove_account)
        val cancelAction = dialogView.findViewById<TextView>(R.id.cancel_action)
        // The manage link is hidden unless the SDK allows account management.
        if (!sdk.canManageAccounts()) {
            manage.visibility = View.GONE
        }
        // Remove opens the panel only when at least one account is listed; manage opens the same
        // panel without that check.
        removeAccount.setOnClickListener {
            if (accounts!!.isNotEmpty()) {
                topBar!!.visibility = View.GONE
                removeAccountLayout!!.visibility = View.VISIBLE
            }
        }
        // Cancel swaps the header back from the remove panel to the top bar.
        cancelAction.setOnClickListener {
            topBar!!.visibility = View.VISIBLE
            removeAccountLayout!!.visibility = View.GONE
        }
        signInOtherAccount.setOnClickListener {
            signInNewAccount()
        }
        manage.setOnClickListener {
            topBar!!.visibility = View.GONE
            removeAccountLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every dismissal, including the one triggered by onPause, so leaving the screen
     * counts as user_cancelled unless signInNewAccount ran first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelOnDismiss && tokenCallback != null) {
            tokenCallback!!.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
        }
    }

    /**
     * dismissAllowingStateLoss does not throw when state is already saved, which plain dismiss
     * would.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    /**
     * The flag is cleared before addNewAccount and the dismiss, so onDismiss stays silent; an
     * exception from the dismiss is only logged.
     */
    fun signInNewAccount() {
        cancelOnDismiss = false
        sdk.addNewAccount(requireActivity())
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    companion object {
        fun newInstance(activity: FragmentActivity, callback: IAMTokenCallback?): AccountChooserBottomSheetDialog =
            AccountChooserBottomSheetDialog().apply { tokenCallback = callback }
    }
}
