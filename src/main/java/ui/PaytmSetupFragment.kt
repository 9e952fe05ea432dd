/*
 * Drives the Paytm gateway form. onCreateView inflates the layout and verifies every required
 * child view. populateViews hands the web view to the base class, shows or hides the delete button
 * and fills the merchant id for an enabled gateway, then loads the account spinner. showLoading
 * switches between a progress view and the form. onViewCreated points mInterface at this fragment
 * and attaches the click listeners. The binding, mInterface and the presenter's view link are all
 * released together in onDestroyView.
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
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.ListItemClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.DeleteClickListener
import com.zoho.zsm.R
import app.databinding.PaytmFormViews
import app.databinding.SingleLayoutBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView

class PaytmSetupFragment: PaymentGatewayEditFragment(), PaymentGatewayEditView {

    /**
     * Set by onCreateView only when all its views are found, and cleared in onDestroyView; every
     * access is a safe call, so uses outside that span do nothing.
     */
    var binding: PaytmFormViews? = null

    override fun populateViews() {
        binding?.webView?.let {
            setWebView(it)
        }
        // The delete button is shown for an enabled gateway and hidden otherwise, so it matches
        // the presenter's state at each call.
        if (presenter?.isEnabled == true){
            binding?.deleteBtn?.visibility = View.VISIBLE
            presenter?.accountSummary?.let {
                // The merchant id field is filled from the account summary's balance; for a
                // gateway that is not enabled the field is left untouched.
                binding?.merchantId?.setText(it.balance)
            }
        } else {
            binding?.deleteBtn?.visibility = View.GONE
        }
        // When the presenter, its provider or the account list is null, the spinner is left as it
        // was.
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
                // Position 0 leaves the prompt selected, not the first account.
                binding?.accountSpinner?.setSelection(0)
            }
    }

    override fun showLoading(showLoading: Boolean) {
        binding?.let {
            // The progress view and the form with its save bar take opposite visibilities, so
            // exactly one of them is shown.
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
        // Inflated without a parent through the fragment's layoutInflater; the inflater and
        // container arguments go unused.
        val view = layoutInflater.inflate(R.layout.paytm_set_up_layout, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.backBtn
        // A null lookup exits the block through return@run and falls to the throw, which names the
        // view last stored in missingId. Success returns root from inside the block.
        run {
            val backBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.backBtn) ?: return@run
            missingId = R.id.bankAccount_spinner_paytm
            val accountSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.bankAccount_spinner_paytm) ?: return@run
            missingId = R.id.deleteBtn
            val deleteBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.deleteBtn) ?: return@run
            missingId = R.id.fields_container
            val fieldsContainer = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.fields_container) ?: return@run
            missingId = R.id.loading_spinner
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner) ?: return@run
            // If loading_spinner exists but is not a LinearLayout, this cast throws
            // ClassCastException instead of the missing-view error.
            val loadingSpinner = SingleLayoutBinding(loadingView as LinearLayout)
            missingId = R.id.merchant_id_edittext
            val merchantId = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.merchant_id_edittext) ?: return@run
            missingId = R.id.merchant_key_edittext
            val merchantKey = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.merchant_key_edittext) ?: return@run
            missingId = R.id.save_btn
            val saveBtn = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.save_btn) ?: return@run
            missingId = R.id.save_btn_layout
            val saveBtnLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.save_btn_layout) ?: return@run
            missingId = R.id.scroll_view
            // Checked for presence only; the scroll view is not kept in the binding.
            ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: return@run
            missingId = R.id.web_view_paytm
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view_paytm) ?: return@run
            // The layout root must be a RelativeLayout, or this cast throws.
            val root = view as RelativeLayout
            binding = PaytmFormViews(
                webView,
                backBtn,
                deleteBtn,
                root,
                accountSpinner,
                saveBtn,
                merchantId,
                merchantKey,
                fieldsContainer,
                saveBtnLayout,
                loadingSpinner
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding, the listener reference and the presenter link are all dropped as soon as
        // the view goes, so this fragment keeps no hold on the destroyed view tree.
        binding = null
        mInterface = null
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the listeners. onViewCreated follows onCreateView, so the binding is
        // already set and all three setOnClickListener calls take effect.
        mInterface = this
        // Each listener gets this fragment and a number whose meaning is decided in the listener
        // class.
        binding?.saveBtn?.setOnClickListener(ActionClickListener(2, this))
        binding?.backBtn?.setOnClickListener(ListItemClickListener(this, 1))
        binding?.deleteBtn?.setOnClickListener(DeleteClickListener(this, 3))
    }
}
