package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.TaxAmountRowBinding
import com.zoho.invoice.handler.dialog.DialogActionClickListener
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.util.serializable
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import expense.state.TaxOverrideViewState
import expense.tax.TaxBreakdownViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import taxcalc.TaxAmountCalculator

/**
 * Sheet of the expense form that overrides the amount of each tax on the expense. The arguments
 * carry the "taxBreakdown" (tax key to TaxData), the "currency" and the "toolbar_color_res"; each
 * row edits one tax's amount, done hands the edited breakdown back as the "taxOverrideFragment"
 * fragment result (DialogActionClickListener, action 1), close dismisses the sheet
 * (TaxOverrideClickListener, kind 0).
 */
@AndroidEntryPoint
class TaxOverrideFragment : Hilt_TaxOverrideFragment() {

    val viewModel: TaxBreakdownViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.tax_override_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model keeps the edits across a recreation; only a fresh sheet starts from the
        // arguments.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST")
            val taxBreakdown = (arguments?.getSerializable("taxBreakdown") as? Map<String, TaxData>).orEmpty()
            viewModel.state = MutableStateFlow(
                TaxOverrideViewState(taxBreakdown, TaxAmountCalculator.sumTaxAmounts(taxBreakdown.values))
            )
        }
        val currencyCode = arguments?.serializable<CurrencyData>("currency")?.currencyCode.orEmpty()
        val titleLayout = view.findViewById<View>(R.id.tax_override_title_layout)
        arguments?.getInt("toolbar_color_res", 0)?.takeIf { it != 0 }?.let {
            titleLayout.setBackgroundColor(ContextCompat.getColor(mActivity, it))
        }
        view.findViewById<TextView>(R.id.tax_override_title).text = getString(R.string.zb_update_tax_amt)
        view.findViewById<View>(R.id.tax_override_close).setOnClickListener(TaxOverrideClickListener(0, this))
        view.findViewById<View>(R.id.tax_override_done).setOnClickListener(DialogActionClickListener(this, 1))

        val rows = view.findViewById<LinearLayout>(R.id.tax_override_rows)
        viewModel.state.value.taxBreakdown.forEach { (taxKey, taxData) ->
            val rowBinding = TaxAmountRowBinding.inflate(layoutInflater, rows, true)
            val percentage = taxData.taxPercentage?.let { " [$it%]" }.orEmpty()
            rowBinding.root.findViewById<TextView>(R.id.tax_name).text =
                (taxData.taxNameFormatted ?: taxData.taxName).orEmpty() + percentage
            rowBinding.etTaxAmount.text = (taxData.taxAmount ?: java.math.BigDecimal.ZERO).toPlainString()
            val textWatcher = TaxAmountTextWatcher(this, taxKey)
            rowBinding.etTaxAmount.addTextChangedListener(textWatcher)
            rowBinding.etTaxAmount.onFocusChangeListener = TaxAmountFocusListener(rowBinding, this, textWatcher)
        }

        val total = view.findViewById<TextView>(R.id.tax_override_total)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                total.text = "${state.totalTaxAmount.toPlainString()} $currencyCode".trim()
            }
        }
    }

    companion object {
        /** Puts [text] in the amount field without reporting it through [textWatcher]. */
        @JvmStatic
        fun openPartyDetails(edAmount: TextView, textWatcher: TaxAmountTextWatcher, text: String) {
            edAmount.removeTextChangedListener(textWatcher)
            edAmount.text = text
            edAmount.addTextChangedListener(textWatcher)
        }
    }
}
