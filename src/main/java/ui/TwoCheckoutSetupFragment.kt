/*
 * Drives a gateway form with an account text field, a secret word field and an account spinner.
 * onCreateView verifies and binds the required child views. populateViews hands the web view to
 * the base class, shows the delete button for an enabled gateway and lists the accounts, and
 * showLoading swaps the form for a progress view. onViewCreated points mInterface at this fragment
 * and attaches the listeners. onActionButtonClick closes the screen and saveGatewayDetails
 * forwards a value to encryptField. onDestroyView clears mInterface and the binding, after which
 * every safe call on the binding does nothing.
 */
package ui

import adapters.ColoredSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.viewbinding.ViewBindings
import app.click.ActionClickListener
import app.click.MenuClickListener
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsClickListener
import com.zoho.zsm.R
import app.databinding.SingleLayoutBinding
import app.databinding.TwoCheckoutSetupBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView

class TwoCheckoutSetupFragment: PaymentGatewayEditFragment(), PaymentGatewayEditView {

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    var binding: TwoCheckoutSetupBinding? = null

    override fun populateViews() {
        binding?.webView?.let {
            setWebView(it)
        }
        // The delete button is only ever shown here; a gateway that is not enabled keeps the
        // visibility the layout gives it.
        if (presenter?.isEnabled == true)
            binding?.deleteBtn?.visibility = View.VISIBLE

        // Skipped entirely when the presenter, its provider or the account list is null.
        presenter?.accountListProvider?.getAccounts()
            ?.let {list ->
                val accounts: Array<String?> = arrayOfNulls(list.size + 1)
                accounts[0] = getString(R.string.zb_mpesa_select_bank)
                var i = 0
                for (account in list) {
                    accounts[++i] = account.account_name
                }
                val arrayAdapter = ColoredSpinnerAdapter(mActivity, accounts, true)
                binding?.accountSpinner?.adapter = arrayAdapter
                // Starts the spinner on the prompt rather than on an account.
                binding?.accountSpinner?.setSelection(0)
            }
    }

    override fun showLoading(showLoading: Boolean) {
        binding?.let {
            // The progress view and the form with its save bar always have opposite visibility.
            it.loadingSpinner.root.visibility = if (showLoading) View.VISIBLE else View.GONE
            it.fieldsContainer.visibility = if (showLoading) View.GONE else View.VISIBLE
            it.saveBtnLayout.visibility = if (showLoading) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's layoutInflater with no parent; the inflater and container arguments
        // are not used.
        val view = layoutInflater.inflate(R.layout.two_checkout_set_up_layout, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.account_edit_text
        // account_edit_text is the first lookup, which is why missingId starts there. A null
        // result at any lookup jumps out through return@run to the throw with that view's id; when
        // all succeed, root is returned from inside the block.
        run {
            val accountText = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.account_edit_text) ?: return@run
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn) ?: return@run
            missingId = R.id.bankAccount_spinner_paytm
            val accountSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.bankAccount_spinner_paytm) ?: return@run
            missingId = R.id.deleteBtn
            val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deleteBtn) ?: return@run
            missingId = R.id.fields_container
            val fieldsContainer = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.fields_container) ?: return@run
            missingId = R.id.loading_spinner
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner) ?: return@run
            // A loading_spinner that is not a LinearLayout makes this cast throw
            // ClassCastException rather than the missing-view error.
            val loadingSpinner = SingleLayoutBinding(loadingView as LinearLayout)
            missingId = R.id.save_btn
            val saveBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn) ?: return@run
            missingId = R.id.save_btn_layout
            val saveBtnLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_btn_layout) ?: return@run
            missingId = R.id.scroll_view
            // Checked for presence only; the scroll view is not stored in the binding.
            ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: return@run
            missingId = R.id.secretword_edittext
            val secretWord = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.secretword_edittext) ?: return@run
            missingId = R.id.web_view_checkout
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view_checkout) ?: return@run
            // The layout root must be a RelativeLayout, or this cast throws.
            val root = view as RelativeLayout
            binding = TwoCheckoutSetupBinding(
                webView,
                backBtn,
                deleteBtn,
                root,
                accountSpinner,
                saveBtn,
                accountText,
                secretWord,
                fieldsContainer,
                saveBtnLayout,
                loadingSpinner
            )
            return root
        }
        // Reached only after a failed lookup; the id is turned into its resource name for the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mInterface is cleared before the binding, and this teardown makes no call to the
        // presenter.
        mInterface = null
        binding = null
    }

    /** The back button (MenuClickListener type 4): the screen closes, as the other gateways' back buttons do. */
    fun onActionButtonClick() {
        closeScreen()
    }

    /** Hands a credential to the page to be encrypted; its encrypted answer saves the gateway. */
    fun saveGatewayDetails(value: String, identifier: String) {
        encryptField(value, identifier)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listeners are attached. The binding from onCreateView is present, so all
        // three setOnClickListener calls take effect.
        mInterface = this
        // Each listener is given this fragment and a number whose meaning is decided in the
        // listener class.
        binding?.saveBtn?.setOnClickListener(ActionClickListener(3, this))
        binding?.backBtn?.setOnClickListener(MenuClickListener(this, 4))
        binding?.deleteBtn?.setOnClickListener(ContactOtherDetailsClickListener(this, 1))
    }
}
