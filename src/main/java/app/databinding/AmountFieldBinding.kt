package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zoho.zsm.R

/**
 * The record-payment form's amount block (record_payment_layout, CreatePaymentFragment.getPlaceSpinnerBinding):
 * the amount received and what goes with it: currency, place and destination of supply (each a spinner whose
 * first entry is the prompt), branch, bank charges, the advance's description of supply and the early-payment
 * discount (zeroText, the discount typed; hintText, the total after it).
 */
class AmountFieldBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val amount: EditText = rootView.findViewById(R.id.amount_input)
    @JvmField val currencySpinner: Spinner = rootView.findViewById(R.id.currency_spinner)
    @JvmField val placeOfSupplyLayout: Spinner = rootView.findViewById(R.id.place_of_supply_spinner)
    @JvmField val destinationOfSupplyLayout: Spinner = rootView.findViewById(R.id.destination_of_supply_spinner)
    @JvmField val branchSpinner: Spinner = rootView.findViewById(R.id.branch_spinner)
    @JvmField val bankCharges: EditText = rootView.findViewById(R.id.bank_charges)
    @JvmField val productDescription: EditText = rootView.findViewById(R.id.product_description)
    @JvmField val zeroText: EditText = rootView.findViewById(R.id.discount_amount)
    @JvmField val hintText: TextView = rootView.findViewById(R.id.discount_hint)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = AmountFieldBinding(rootView)
    }
}
