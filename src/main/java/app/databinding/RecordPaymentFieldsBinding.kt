/*
 * Looks up the fields of record_payment_layout with findViewById when the object is built, and
 * keeps them as Java-visible fields, some grouped into two small holder classes. The only way to
 * create an instance is the companion's bind, which Java calls as a static method. All lookups
 * then run at once, top to bottom, against the one rootView, and nothing is re-read afterwards.
 * Several names are aliases holding the same view object as another field, so a change made
 * through one name shows through the other.
 */
package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zoho.zsm.R

/**
 * The record-payment form's other fields (record_payment_layout), as CreatePaymentFragment's layout, settings,
 * notes, exchange-rate, posting-date and line-item parts hand them out. The tax withheld is one field that is its
 * own layout (taxLayout, taxWithheldLayout); so is the tax account spinner (paymentDetailsLayout, taxAccountLayout).
 */
class RecordPaymentFieldsBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val panNumber: TextView = rootView.findViewById(R.id.pan_number)
    @JvmField val autoApply: CheckBox = rootView.findViewById(R.id.auto_apply)
    /**
     * The holder is constructed with the same rootView, so its field is found anywhere under
     * rootView, not inside a separate payment-number block.
     */
    @JvmField val paymentNumberLayout = PaymentNumberLayout(rootView)
    @JvmField val paymentDateLayout = PaymentDateLayout(rootView)
    @JvmField val postingDate: TextView = rootView.findViewById(R.id.posting_date)
    @JvmField val paymentModeSpinner: Spinner = rootView.findViewById(R.id.payment_mode_spinner)
    @JvmField val depositToSpinner: Spinner = rootView.findViewById(R.id.deposit_account_spinner)
    @JvmField val depositToLabel: View = rootView.findViewById(R.id.deposit_to_label)
    @JvmField val exchangeRateLayout: TextView = rootView.findViewById(R.id.exchange_rate)
    @JvmField val taxDeductedCheckbox: CheckBox = rootView.findViewById(R.id.tax_deducted)
    @JvmField val taxWithheldAmount: EditText = rootView.findViewById(R.id.tax_withheld_amount)
    /**
     * Both aliases are the same EditText object as taxWithheldAmount. Hiding taxLayout or
     * taxWithheldLayout hides the amount input itself, and no surrounding container is affected.
     * They must stay below taxWithheldAmount, because property initializers run in declaration
     * order.
     */
    @JvmField val taxWithheldLayout: View = taxWithheldAmount
    @JvmField val taxLayout: View = taxWithheldAmount
    @JvmField val taxAccountSpinner: Spinner = rootView.findViewById(R.id.tax_account_spinner)
    /**
     * Setting visibility on taxAccountLayout or paymentDetailsLayout acts directly on
     * taxAccountSpinner.
     */
    @JvmField val taxAccountLayout: View = taxAccountSpinner
    @JvmField val paymentDetailsLayout: View = taxAccountSpinner
    @JvmField val taxSpinner: Spinner = rootView.findViewById(R.id.tax_spinner)
    @JvmField val reverseChargeCheckbox: CheckBox = rootView.findViewById(R.id.reverse_charge)
    @JvmField val tdsTaxSpinner: Spinner = rootView.findViewById(R.id.tds_tax_spinner)
    @JvmField val offsetAccountSpinner: Spinner = rootView.findViewById(R.id.offset_account_spinner)
    @JvmField val itemsLayout: LinearLayout = rootView.findViewById(R.id.items_layout)
    @JvmField val excessAmount: TextView = rootView.findViewById(R.id.excess_amount)
    @JvmField val referenceNumber: EditText = rootView.findViewById(R.id.reference_input)
    @JvmField val notes: EditText = rootView.findViewById(R.id.notes_input)
    @JvmField val contactPersonsCheckbox: CheckBox = rootView.findViewById(R.id.contact_persons_checkbox)
    @JvmField val customFieldsLayout: LinearLayout = rootView.findViewById(R.id.custom_fields_layout)

    override fun getRoot(): View = rootView

    /**
     * Each holder does a single findViewById when constructed, and its field is public so Java
     * callers can write paymentNumberLayout.paymentNumber.
     */
    class PaymentNumberLayout(rootView: View) {
        @JvmField val paymentNumber: EditText = rootView.findViewById(R.id.payment_number)
    }

    class PaymentDateLayout(rootView: View) {
        @JvmField val date: TextView = rootView.findViewById(R.id.date_input)
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View) = RecordPaymentFieldsBinding(rootView)
    }
}
