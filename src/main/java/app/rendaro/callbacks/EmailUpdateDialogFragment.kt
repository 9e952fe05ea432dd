/*
 * Shows a warning from the "warningMsg" argument with an action button. The button hides any
 * earlier error, shows the spinner and hands the flow to FragmentClickListener 1. The
 * ZIApiController has this fragment as its listener. A success response hides the spinner and
 * enables the done button, which posts the result and dismisses the dialog. An error response
 * shows the message inline and also in an alert that can pass it to support. Every view access
 * goes through the nullable binding, so a response that arrives after the view is destroyed
 * changes nothing on screen.
 */
package app.rendaro.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.DismissDialogClickListener
import com.zoho.invoice.modules.contact.create.contact.ActionClickListener
import com.zoho.invoice.modules.contact.create.contact.FragmentClickListener
import com.zoho.zsm.R

/**
 * Asks a user who signed up with a mobile number to add an e-mail address to the account: the
 * address is added on the sign-in service's page (FragmentClickListener 1 through
 * PrimaryEmailTokenCallback), then the app's server is told (request 19). The parent hears the
 * outcome under "emailAddressUpdateKey".
 */
class EmailUpdateDialogFragment : DialogFragment(), ApiResponseListener {

    /** The views of layout email_update_dialog. */
    class Binding(val root: View) {
        /**
         * Each id must exist in email_update_dialog. The fields are non-null, so a missing view
         * fails as soon as the Binding is built.
         */
        val warningText: TextView = root.findViewById(R.id.email_update_warning)
        val actionButton: Button = root.findViewById(R.id.email_update_action)
        val loadingView: ProgressBar = root.findViewById(R.id.email_update_loading)
        val successLayout: View = root.findViewById(R.id.email_update_success)
        val doneButton: Button = root.findViewById(R.id.email_update_done)
        val errorText: TextView = root.findViewById(R.id.email_update_error)
        val contactSupport: TextView = root.findViewById(R.id.email_update_contact_support)
        val cancelButton: Button = root.findViewById(R.id.email_update_cancel)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Between those two points it is null, and
     * the safe calls on it do nothing.
     */
    var binding: Binding? = null
    var apiController: ZIApiController? = null

    /**
     * requireActivity() throws when the fragment is not attached, so read this only while the
     * dialog is attached.
     */
    val mActivity: FragmentActivity
        get() = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.email_update_dialog, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built with the application context and this fragment as its listener, so both response
        // callbacks below land here.
        apiController = ZIApiController(mActivity.applicationContext, this)
        binding?.apply {
            // Without arguments, or without that key, the warning text is set to null and shows
            // empty.
            warningText.text = arguments?.getString("warningMsg")
            actionButton.setOnClickListener {
                // Clears the error from a failed attempt before the next one starts.
                errorText.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
                // The spinner stays visible until a response or an error hides it.
                FragmentClickListener(1, this@EmailUpdateDialogFragment).onClick(it)
            }
            // notifySuccessResponse enables this button; tapping it reports the update to the
            // parent.
            doneButton.setOnClickListener { submitEmailUpdate() }
            contactSupport.setOnClickListener(ActionClickListener(this@EmailUpdateDialogFragment, 3))
            // Called directly with no DialogInterface and button 0, not through a dialog.
            cancelButton.setOnClickListener { DismissDialogClickListener(this@EmailUpdateDialogFragment, 1).onClick(null, 0) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so later callbacks find no binding.
        binding = null
    }

    /** The address is on the account: the parent reloads what depends on it. */
    fun submitEmailUpdate() {
        // The parent reads both flags as true. The result is set before dismiss() so it is already
        // stored when the dialog goes.
        parentFragmentManager.setFragmentResult("emailAddressUpdateKey", bundleOf("update_status" to true, "isUpdated" to true))
        dismiss()
    }

    fun showError(message: String?) {
        // INVISIBLE keeps the spinner's space in the layout, while the error text switches between
        // GONE and VISIBLE.
        binding?.loadingView?.visibility = View.INVISIBLE
        binding?.errorText?.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        binding?.loadingView?.visibility = View.INVISIBLE
        binding?.doneButton?.isEnabled = true
    }

    /** The server could not take the address: the user may send the failure to support. */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // Falls back to an empty message when the response is not a ResponseHolder or has no
        // message. The inline error and the alert show the same text.
        val message = (response as? ResponseHolder)?.message ?: ""
        showError(message)
        // mActivity calls requireActivity(), so this alert needs the fragment to still be
        // attached.
        AlertDialog.Builder(mActivity)
            .setMessage(message)
            .setPositiveButton(R.string.email_update_send_to_support, SaveAndSendDialogClickListener(this, message))
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }
}
