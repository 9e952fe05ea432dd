/*
 * Shows a bottom sheet whose Compose content summarises an invoice's amounts against a quote's
 * item total. onCreateView inflates the sheet layout and keeps its binding, and onViewCreated then
 * fills the compose view through ProgressInvDialogLambda. The composable methods read their
 * figures from the fragment arguments. showAmountSummary derives four rows and draws each one
 * through showLabelValueRow. The lambda classes in this package call these methods with the
 * fragment as receiver.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.model.items.ProgressInvoiceDetails
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseBundleExtractors
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.AutoscanSheetBinding
import java.math.BigDecimal
import java.math.RoundingMode

class ProgressInvoiceFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; it is null until the view is inflated.
     */
    var binding: AutoscanSheetBinding? = null
    /**
     * The label takes weight 1f, so it fills whatever width the value leaves and pushes the value
     * to the row's end. The value is shown as the currency symbol, a space, then the text, e.g.
     * "$" and "250.00" give "$ 250.00".
     */
    @Composable
    fun showLabelValueRow(label: String, value: String) {
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextComponents.LabelText(
                label,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.Bottom),
                textAlign = TextAlign.Start
            )
            TextComponents.ValueText(
                text =
                    PreferenceUtil.getCurrencySymbol(mActivity).plus(" ").plus(value),
                modifier = Modifier
            )
        }
    }

    @Composable
    fun showAmountSummary() {
        // Below API 33 the details are read with getSerializable and a safe cast, so a missing or
        // mismatched entry gives null; with no arguments or no details, no rows are drawn.
        val details = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ExpenseBundleExtractors.getProgressInvoiceDetails(it) as ProgressInvoiceDetails?
            else it.getSerializable("progress_invoice_details") as? ProgressInvoiceDetails
        }
        details?.let {
            val quoteItemAmount = StringUtils.toBigDecimal(it.quoteItemTotal)
            val balanceAmount = StringUtils.toBigDecimal(it.balanceAmount)
            val invoicedAmount = StringUtils.parseBigDecimal(arguments?.getString("original_invoiced_amount"))
            val imvoiceInvoicedAmount = StringUtils.parseBigDecimal(arguments?.getString("invoiced_amount"))

            // Amount already invoiced from the quote, never below zero
            val prevInvoicedAmount =
                quoteItemAmount.subtract(balanceAmount)
                    .subtract(invoicedAmount)
                    .coerceAtLeast(BigDecimal.ZERO)

            // Example with quote total 1000, balance 400, original_invoiced_amount 100 and
            // invoiced_amount 250: previous = 1000 − 400 − 100 = 500, and balance after = 400 +
            // 100 − 250 = 250. This value is not clamped, so it can go negative.
            val balanceAmountAfterInvoice = balanceAmount.plus(invoicedAmount).subtract(imvoiceInvoicedAmount)

            // The three derived figures are scaled to the user's decimal places with HALF_UP, e.g.
            // with two places 12.345 becomes 12.35.
            showLabelValueRow(
                mActivity.getString(R.string.zb_prev_invoiced_amt),
                prevInvoicedAmount.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString()
            )
            showLabelValueRow(
                mActivity.getString(R.string.zb_to_be_invoiced_amt),
                imvoiceInvoicedAmount.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString()
            )
            showLabelValueRow(
                mActivity.getString(R.string.balance_amount),
                balanceAmountAfterInvoice.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString()
            )
            // The total prints quoteItemTotal through toString, without the scaling used above.
            showLabelValueRow(
                mActivity.getString(R.string.zb_total_amount),
                it.quoteItemTotal.toString()
            )
        }
    }

    @Composable
    fun showItemDetails() {
        // The header's own Center alignment overrides the box's TopStart content alignment, so the
        // title is centred in the full-width box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.zb_dimen_20dp)),
            contentAlignment = Alignment.TopStart
        ) {
            TextComponents.HeaderText(
                text = stringResource(R.string.zb_item_inv_details),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = AutoscanSheetBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs ProgressInvDialogLambda for this fragment with the current composer and 0 changed
        // flags; when the binding is null, no content is set.
        binding?.composeView?.setContent {
           ProgressInvDialogLambda(this).invoke(currentComposer, 0)
        }
    }
}
