/*
 * Inflates a payment gateway setup screen through view binding, fills its currency spinner from
 * the presenter's account list provider, swaps a loading view with the form, and wires the back,
 * save and delete buttons. The binding is created in onCreateView, used by onViewCreated and the
 * other methods, and released in onDestroy. onDestroy also clears mInterface and detaches the
 * presenter.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AuthorizeNetBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView
import adapters.ColoredSpinnerAdapter
import com.zoho.invoice.modules.contact.details.ContactDetailsClickListener
import com.zoho.invoice.modules.contact.details.ContactFormClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsOnClickListener
import com.zoho.zsm.R

class AuthorizeSetUpFragment : PaymentGatewayEditFragment(), PaymentGatewayEditView {

    var binding: AuthorizeNetBinding? = null
    override fun setupViews() {
        binding?.webView?.let { setWebView(it) }
        // Edit mode only adds the visible delete button; currencies are loaded in either mode.
        if (presenter?.isEditMode == true) {
            binding?.deleteBtn?.visibility = View.VISIBLE
            populateCurrencies()
        } else {
            populateCurrencies()
        }
    }

    fun populateCurrencies() {
        val currencies = presenter?.accountListProvider?.getAuthorizeCurrencies()?.map {
            it.currency_name_formatted
        }
        currencies?.let {
            // The extra slot keeps the prompt at index 0, and the pre-increment puts the first
            // currency at index 1. With three currencies the array holds four entries. An empty
            // list yields only the prompt, and a null list leaves the spinner untouched.
            val currencyStrings = arrayOfNulls<String>(it.size + 1)
            currencyStrings[0] = getString(R.string.zohoinvoice_android_select_a_currency)
            var i = 0
            for (string in it) {
                currencyStrings[++i] = string
            }
            val authorizeCurrencyAdapter = ColoredSpinnerAdapter(mActivity, currencyStrings, true)
            binding?.currencySpinner?.adapter = authorizeCurrencyAdapter
            // Index 0 starts the spinner on the prompt rather than on a currency.
            binding?.currencySpinner?.setSelection(0)
        }
    }

    /**
     * True hides the fields and the save bar behind the loading view, and false reverses all
     * three.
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
        binding = AuthorizeNetBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, every binding access in this class is a no-op because of the safe calls.
        binding = null
        mInterface = null
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInterface = this
        binding?.apply {
            backBtn.setOnClickListener(ContactDetailsClickListener(this@AuthorizeSetUpFragment, 3))
            saveBtn.setOnClickListener(ContactFormClickListener(this@AuthorizeSetUpFragment, 2))
            deleteBtn.setOnClickListener(PaymentsDetailsOnClickListener(this@AuthorizeSetUpFragment, 2))
        }
    }
}
