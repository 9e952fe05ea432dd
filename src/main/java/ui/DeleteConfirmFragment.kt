package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import adapters.ColoredSpinnerAdapter
import app.databinding.PaymentGatewayFormBinding
import app.paymentgateway.ui.PaymentGatewayEditFragment
import app.paymentgateway.ui.PaymentGatewayEditView
import com.zoho.invoice.handler.spinner.ActionClickListener
import com.zoho.invoice.handler.spinner.SpinnerNavigationClickListener
import com.zoho.invoice.handler.spinner.SpinnerSubmitClickListener
import com.zoho.zsm.R

/**
 * Screen for setting up the Forte gateway (organization, location, API login and access ids, the
 * secure transaction key and the payment methods); saving is SpinnerSubmitClickListener, removing
 * ActionClickListener(3), going back SpinnerNavigationClickListener.
 */
class DeleteConfirmFragment : PaymentGatewayEditFragment(), PaymentGatewayEditView {

    var binding: PaymentGatewayFormBinding? = null
    private var deleteBtn: Button? = null

    override fun setupViews() {
        if (presenter?.isEditMode == true) {
            deleteBtn?.visibility = View.VISIBLE
        }
        // Slot 0 is the "select a currency" prompt; the currencies follow from slot 1.
        val currencies = presenter?.organizationCurrency?.getCurrencies()?.map { it.currency_name_formatted } ?: return
        val currencyStrings = arrayOfNulls<String>(currencies.size + 1)
        currencyStrings[0] = getString(R.string.zohoinvoice_android_select_a_currency)
        currencies.forEachIndexed { i, name -> currencyStrings[i + 1] = name }
        binding?.currencySpinner?.adapter = ColoredSpinnerAdapter(mActivity, currencyStrings, true)
        binding?.currencySpinner?.setSelection(0)
    }

    override fun setLoading(boolean: Boolean) {
        binding?.root?.visibility = if (boolean) View.GONE else View.VISIBLE
    }

    /** The secure key goes to the gateway encrypted; the presenter submits once it comes back. */
    fun saveSecureField(value: String, identifier: String) = encryptField(value, identifier)

    fun onGatewayActionClick() = closeScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentGatewayFormBinding.inflate(layoutInflater)
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val buttons = LinearLayout(inflater.context)
        fun button(text: Int, listener: View.OnClickListener) = Button(inflater.context).also {
            it.setText(text)
            it.setOnClickListener(listener)
            buttons.addView(it)
        }
        button(R.string.zohoinvoice_android_common_back, SpinnerNavigationClickListener(this, 4))
        button(R.string.zohoinvoice_android_common_save, SpinnerSubmitClickListener(1, this))
        deleteBtn = button(R.string.zohoinvoice_android_common_delete, ActionClickListener(this, 3)).also { it.visibility = View.GONE }
        root.addView(buttons)
        root.addView(binding?.root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInterface = this
        // The encryption page runs in a web view of its own; the form shows none.
        setWebView(WebView(mActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        mInterface = null
    }
}
