/*
 * Shows a privacy-policy dialog that ends by continuing to a sign-in flow or by reporting a
 * cancellation. onCreateView inflates the bottom-sheet layout, and onViewCreated wires the
 * checkbox, buttons and link text. The companion functions take the fragment itself and read its
 * callback and source fields, so a caller sets those before showing it. Accepting stores a true
 * privacy_policy flag in preferences, then routes on source and closes the dialog through
 * superDismiss.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.zsm.R

class PrivacyPolicyDialogFragment : DialogFragment() {

    /**
     * Passed on to the follow-up flow. The login and WeChat branches assert it is non-null, while
     * the account-chooser and default branches pass it along as it is.
     */
    var callback:IAMTokenCallback?=null

    /**
     * Selects the follow-up flow in acceptPrivacyPolicy. Null or an unlisted value falls to the
     * default proceedToLogin branch.
     */
    var source:String?=null

    private lateinit var checkBox: CheckBox

    private lateinit var  agreeTerms:TextView


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val acceptButton = view.findViewById<Button>(R.id.accept)
        val rejectButton = view.findViewById<Button>(R.id.reject)

        checkBox = view.findViewById(R.id.checkbox)
        agreeTerms = view.findViewById(R.id.acknowledgment_note)

        checkBox.setOnCheckedChangeListener(AcceptCheckedListener(acceptButton,view))

        acceptButton.setOnClickListener(PrivacyAcceptOrOpeningBalanceClickListener(0, this))

        rejectButton.setOnClickListener(ContactClickListener(this, 0))

        // LinkMovementMethod makes links inside the acknowledgment text respond to taps.
        agreeTerms.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onResume() {
        super.onResume()
        // Both the dialog and its window are asserted non-null here. The status bar is cleared so
        // the screen behind it shows through while the dialog is up.
        dialog!!.window!!.statusBarColor = Color.TRANSPARENT
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the dialog does not survive backgrounding or a
        // configuration change, so the flow must be started again.
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.privacy_policy_bottom_sheet_dialog, container, false)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    companion object{

        fun acceptPrivacyPolicy(fragment: PrivacyPolicyDialogFragment){
            val preferences = PreferenceHelper.getPreferences(fragment.requireContext())
            // The flag is written before routing, so it stays set even if the follow-up flow
            // fails. apply writes it asynchronously.
            preferences.edit().putBoolean("privacy_policy", true).apply()
           // For example, source "account_chooser" shows the account chooser sheet on the
           // activity's fragment manager with an empty tag, then closes this dialog.
           when(fragment.source){
               "login_screen" -> {
                   IAMOAuth2SDK.getInstance(fragment.requireContext())
                       .presentLoginScreen(fragment.requireActivity(), fragment.callback!!)
                   fragment.superDismiss()
               }
               "wechat_login_screen" -> {
                   (IAMOAuth2SDK.getInstance(fragment.requireContext()) as IAMOAuth2SDKImpl)
                       .presentWeChatLogin(fragment.requireActivity(), fragment.callback!!)
                   fragment.superDismiss()
               }
               "privacy_screen" -> {

                  throw NullPointerException()
               }
                "account_chooser" -> {
                AccountChooserBottomSheetDialog.newInstance(fragment.requireActivity(),fragment.callback)
                    .show(fragment.requireActivity().supportFragmentManager,"")
                    fragment.superDismiss()

            }
               else ->{
                   IAMOAuth2SDKImpl.getInstance(fragment.requireContext())
                       .proceedToLogin(fragment.requireActivity(), fragment.callback)
                   fragment.superDismiss()
               }
            }
        }

        fun rejectPrivacyPolicy(fragment: PrivacyPolicyDialogFragment){
            // With a null callback no failure is reported, but the dialog still closes.
            fragment.callback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
             fragment.superDismiss()
        }
    }

    /**
     * Calls DialogFragment.dismiss directly. The companion functions reach it through the fragment
     * reference they are given.
     */
    private fun superDismiss() {
        super.dismiss()
    }
}
