/*
 * Sets up a payment gateway edit screen. onCreateView inflates its binding, onViewCreated
 * registers this fragment as mInterface and attaches button listeners, and setupViews hands over
 * the web view and fills the currency spinner. setLoading toggles between a loading view and the
 * form. onDestroy drops the binding and mInterface and then detaches the presenter.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contact.SwitchClickListener
import app.databinding.BraintreeSetUpBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView
import adapters.ColoredSpinnerAdapter
import com.zoho.invoice.handler.spinner.SpinnerOptionClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsNavigationClickListener
import com.zoho.zsm.R

class BraintreeSetUpFragment : PaymentGatewayEditFragment(), PaymentGatewayEditView {

    var binding: BraintreeSetUpBinding? = null

    override fun setupViews() {
        binding?.webView?.let { setWebView(it) }
        // Both branches populate currencies; only editing reveals the delete button.
        if (presenter?.isEditMode == true) {
            binding?.deleteBtn?.visibility = View.VISIBLE
            populateCurrencies()
        } else {
            populateCurrencies()
        }
    }

    fun populateCurrencies() {
        val currencies = presenter?.accountListProvider?.getBraintreeCurrencies()?.map {
            it.currency_name_formatted
        }
        currencies?.let {
            var i = 0
            // The size is one larger than the currency list so the prompt fits at index 0. With
            // two currencies, i becomes 1 and then 2, filling indices 1 and 2. A null provider
            // skips the whole block.
            val currencyStrings = arrayOfNulls<String>(it.size + 1)
            currencyStrings[0] = getString(R.string.zohoinvoice_android_select_a_currency)
            for (string in it) {
                currencyStrings[++i] = string
            }
            val braintreeCurrencyAdapter = ColoredSpinnerAdapter(mActivity, currencyStrings, true)
            binding?.currencySpinner?.adapter = braintreeCurrencyAdapter
            // The spinner opens on the prompt entry.
            binding?.currencySpinner?.setSelection(0)
        }
    }

    /**
     * The loading view and the form are never shown together; each call sets all three
     * visibilities.
     */
    override fun setLoading(boolean: Boolean) {
        if (boolean) {
            binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
            binding?.saveBtnLayout?.visibility = View.GONE
        } else {
            binding?.loadingSpinner?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
            binding?.saveBtnLayout?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BraintreeSetUpBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here along with the binding, so the presenter must not call back into this view
        // afterwards.
        mInterface = null
        binding = null
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInterface = this
        binding?.apply {
            backBtn.setOnClickListener(PaymentsDetailsNavigationClickListener(this@BraintreeSetUpFragment, 2))
            saveBtn.setOnClickListener(SwitchClickListener(this@BraintreeSetUpFragment, 2))
            deleteBtn.setOnClickListener(SpinnerOptionClickListener(this@BraintreeSetUpFragment, 2))
        }
    }
}
