/*
 * Drives the PayTabs gateway form. onCreateView inflates the layout and checks each required child
 * view. populateViews then hands the web view to the base class and fills the country spinner, and
 * showLoading swaps the form for a progress view. onViewCreated attaches the click listeners once
 * the binding exists. saveDetails tags the presenter's account summary with the gateway name and
 * setPasswordField passes a value to encryptField. mInterface is shared with the base class: it
 * points at this fragment from onViewCreated until onDestroy.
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
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.launcher.ExchangeRateAndReportSwitchClickListener
import com.zoho.invoice.modules.transactions.common.create.ActionClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.ListItemClickListener
import com.zoho.zsm.R
import app.databinding.PayTabsSetupBinding
import app.databinding.SingleLayoutBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView

/**
 * Setup screen for the PayTabs gateway. The binding exists only between onCreateView and
 * onDestroyView; every use goes through a safe call, so callbacks arriving outside that window do
 * nothing.
 */
class PayTabsSetupFragment: PaymentGatewayEditFragment(), PaymentGatewayEditView{

    /**
     * Non-null only after onCreateView has found every looked-up view, and set back to null in
     * onDestroyView.
     */
    var binding: PayTabsSetupBinding? = null

    override fun populateViews() {
        binding?.webView?.let { setWebView(it) }
        // This only ever makes the delete button visible; nothing here hides it, so a gateway that
        // is not enabled keeps the layout's own visibility.
        if (presenter?.isEnabled == true)
            binding?.deleteBtn?.visibility = View.VISIBLE

        populateCountrySpinner()
    }

    fun populateCountrySpinner(){
        // Nothing is built when the presenter, its provider or the country list is null, and the
        // spinner then keeps whatever adapter it had.
        presenter?.accountListProvider?.getCountries()?.let {
            // Index 0 holds the prompt and the names follow, so the array is one longer than the
            // list: three countries give four slots, with names at 1 to 3.
            val currencyCodes: Array<String?> = arrayOfNulls(it.size + 1)

            currencyCodes[0] = getString(R.string.zohoinvoice_android_select_a_currency)
            // i is pre-incremented before each store, so the first name lands at index 1 and the
            // prompt at 0 is never overwritten.
            var i = 0
            it.forEach { coutry ->
                currencyCodes[++i] = coutry.country_name
            }

            val currencyAdapter = ColoredSpinnerAdapter(mActivity, currencyCodes, true)
            binding?.countrySpinner?.adapter = currencyAdapter
            // Position 0 starts the spinner on the prompt rather than on a country.
            binding?.countrySpinner?.setSelection(0)
        }
    }

    override fun showLoading(showLoading: Boolean) {
        binding?.let {
            // The progress view and the form with its save bar always take opposite visibilities,
            // so only one of them shows at a time.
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
        // Inflates through the fragment's own layoutInflater with no parent, so the inflater and
        // container arguments go unused.
        val view =  layoutInflater.inflate(R.layout.paytabs_set_up_layout, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.backBtn
        // Each lookup that returns null leaves the block through return@run and skips the rest, so
        // control falls to the throw below with missingId naming the failed view. When every view
        // is found, the function returns root from inside the block.
        run {
            val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn) ?: return@run
            missingId = R.id.country_spinner_paytabs
            val countrySpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.country_spinner_paytabs) ?: return@run
            missingId = R.id.deleteBtn
            val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deleteBtn) ?: return@run
            missingId = R.id.fields_container
            val fieldsContainer = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.fields_container) ?: return@run
            missingId = R.id.loading_spinner
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner) ?: return@run
            // If loading_spinner exists but is not a LinearLayout, this cast throws
            // ClassCastException rather than the missing-view error.
            val loadingSpinner = SingleLayoutBinding(loadingView as LinearLayout)
            missingId = R.id.profile_id_edit_text
            val profileId = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.profile_id_edit_text) ?: return@run
            missingId = R.id.save_btn
            val saveBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn) ?: return@run
            missingId = R.id.save_btn_layout
            val saveBtnLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_btn_layout) ?: return@run
            missingId = R.id.scroll_view
            // The scroll view is only checked for presence; it is not kept in the binding.
            ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: return@run
            missingId = R.id.server_key_edittext
            val serverKey = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.server_key_edittext) ?: return@run
            missingId = R.id.web_view_paytabs
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view_paytabs) ?: return@run
            // The layout root must be a RelativeLayout, or this cast throws.
            val root = view as RelativeLayout
            binding = PayTabsSetupBinding(
                webView,
                backBtn,
                deleteBtn,
                root,
                countrySpinner,
                saveBtn,
                profileId,
                serverKey,
                fieldsContainer,
                saveBtnLayout,
                loadingSpinner
            )
            return root
        }
        // Reached only after a failed lookup; getResourceName turns the id into its resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** Marks the account summary as this screen's gateway before its key is encrypted and the form sent. */
    fun saveDetails() {
        // Only the gateway name is set here; this method reads none of the form fields.
        presenter?.accountSummary?.setPaymentGateway("paytabs")
    }

    /** Hands the server key to the page to be encrypted; the form is sent once it comes back. */
    fun setPasswordField(value: String, identifier: String) = encryptField(value, identifier)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener reference is cleared here in onDestroy; the binding is already released in
        // onDestroyView, so the view tree does not outlive the view on the back stack.
        mInterface = null
        // The presenter is detached only when the fragment itself is destroyed. It therefore stays
        // attached while the view is torn down and rebuilt, and any update it makes in between
        // lands on the null binding.
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listeners are attached. onCreateView has already run, so the binding is
        // present and each setOnClickListener call takes effect.
        mInterface = this
        // Each listener is given this fragment and a number; what the number selects is decided
        // inside the listener class.
        binding?.saveBtn?.setOnClickListener(ExchangeRateAndReportSwitchClickListener(this@PayTabsSetupFragment, 3))
        binding?.backBtn?.setOnClickListener(ListItemClickListener(this@PayTabsSetupFragment, 1))
        binding?.deleteBtn?.setOnClickListener(ActionClickListener(this@PayTabsSetupFragment, 1))
    }
}
