/*
 * The typed rate is kept in exchangeRate, which a TextWatcher updates on every edit. onViewCreated
 * reads the "exchangeRate" argument only while that field is still null, so text typed before the
 * view was rebuilt is kept. The labels are filled from the "currency" argument and the
 * organization's base currency, and the two buttons hand this fragment to their click listeners
 * with action 5.
 */
package app.exchangerate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.common.SwitchClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactFieldAndAttachmentClickListener
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.serializable
import com.zoho.zsm.R

/**
 * Sheet that edits an exchange rate: "1 <currency> = [rate] <base currency>". The arguments carry
 * the "currency" (CurrencyData) and the current "exchangeRate"; save publishes the edited rate as the
 * "exchangeRateEditor" fragment result (SwitchClickListener, action 5), close dismisses the sheet.
 */
class ExchangeRateFragment : BaseBottomSheetFragment() {

    /** The rate as typed, published on save. */
    var exchangeRate: String? = null

    /**
     * The container is passed only for layout params; the view is not attached to it here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exchange_rate_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currency = arguments?.serializable<CurrencyData>("currency")
        // Only the first creation takes the argument; later view creations keep the edited value.
        if (exchangeRate == null) exchangeRate = arguments?.getString("exchangeRate")
        // A missing currency leaves an empty code, so the label reads "1  =".
        view.findViewById<TextView>(R.id.exchange_rate_from).text = "1 ${currency?.currencyCode ?: ""} ="
        view.findViewById<TextView>(R.id.exchange_rate_to).text = PreferenceUtil.getBaseCurrencyCode(mActivity)
        val rateField = view.findViewById<EditText>(R.id.exchange_rate_value)
        // The text is set before the watcher is added, so filling the field does not run it.
        rateField.setText(exchangeRate)
        rateField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field stores an empty string, not null.
                exchangeRate = s?.toString()
            }
        })
        // Save and close both pass action 5, through different listener classes.
        view.findViewById<View>(R.id.exchange_rate_save).setOnClickListener(SwitchClickListener(this, 5))
        view.findViewById<View>(R.id.exchange_rate_close).setOnClickListener(ContactFieldAndAttachmentClickListener(5, this))
    }
}
