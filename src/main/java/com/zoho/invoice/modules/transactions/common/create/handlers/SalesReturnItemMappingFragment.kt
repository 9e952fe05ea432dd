/*
 * Shows a bottom sheet that lists sales return items and spreads each item's received and
 * non-received quantities across the invoice lines that still have quantity available for credit.
 * The item list comes from the fragment arguments on first creation, or from the saved state after
 * recreation. It is saved back in onSaveInstanceState and copied into the parent fragment's
 * arguments when the go-ahead button is pressed. Each item becomes an expandable card holding one
 * row per creditable invoice line. The go-ahead button either dismisses the sheet or first shows a
 * bulleted list of error messages built with appendBulletItem.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentManager

import app.databinding.QuantityMappingDropDownBinding
import databinding.QuantityMappingLineItemLayoutBinding
import app.databinding.SectionLayoutBinding

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.modules.transactions.common.create.handlers.ShowConfirmationDialogUtil
import com.zoho.invoice.modules.transactions.common.create.handlers.showQuantityPreviouslyCreditedAlertPopup
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.buildSkuLabel
import com.zoho.invoice.util.KeyboardUtils.clearFocusAndHideKeyboard
import com.zoho.zsm.R

import kotlin.jvm.internal.Ref
import kotlin.math.min

class SalesReturnItemMappingFragment : BaseBottomSheetFragment() {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false
    /**
     * Null outside the view lifecycle, set in onCreateView and cleared in onDestroyView, which is
     * why every use goes through safe calls.
     */
    var binding: SectionLayoutBinding? = null
    var salesReturnItems: ArrayList<SalesReturnItems>? = null

    /** The manager that holds this sheet; its dialogs close the sheet through it. */
    val manager: FragmentManager
        get() = parentFragmentManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedBinding = SectionLayoutBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ARG_SALES_RETURN_ITEMS, salesReturnItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the list written by onSaveInstanceState takes precedence over the
        // original arguments; a missing or wrongly typed value leaves the list null and the sheet
        // empty.
        salesReturnItems = if (savedInstanceState == null) {
            arguments?.getSerializable(ARG_SALES_RETURN_ITEMS) as? ArrayList<SalesReturnItems>
        } else {
            savedInstanceState.getSerializable(ARG_SALES_RETURN_ITEMS) as? ArrayList<SalesReturnItems>
        }

        binding?.headerBinding?.goAheadButton?.text = getString(R.string.gs_goahead)
        binding?.headerBinding?.cancelButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding?.headerBinding?.goAheadButton?.setOnClickListener {
            // The list is handed to the parent before any checks run, so the parent receives it
            // even when the error dialog is shown below.
            parentFragment?.arguments?.putSerializable(ARG_SALES_RETURN_ITEMS, salesReturnItems)
            // True only when no item has a received quantity above zero, with null counted as
            // zero; a null list gives false, so the sheet simply dismisses.
            val allItemHaveReceivedQty = salesReturnItems?.none { (it.quantity_received ?: 0.0) > 0 }
                ?: false

            if (allItemHaveReceivedQty) {
                val errorMsg = SpannableStringBuilder()
                val count = Ref.IntRef()

                var receivedQuantityError = getString(R.string.zb_receivable_quantity_error)
                // With exactly one item, the list wording inside the message is swapped for the
                // single-item wording.
                if (salesReturnItems?.size == 1) {
                    receivedQuantityError =
                        receivedQuantityError.replace(getString(R.string.zb_list), getString(R.string.zb_item))
                }

                // The receivable-quantity message is the first bullet in both branches.
                if (salesReturnItems?.any { (it.quantity_errored_items?.size ?: 0) > 0 } == true) {
                    appendBulletItem(errorMsg, count, receivedQuantityError)
                } else {
                    appendBulletItem(errorMsg, count, receivedQuantityError)

                    if (salesReturnItems?.any { (it.quantity_errored_items?.isNotEmpty() == true) }
                            ?: false) {
                        var creditQuantityError =
                            getString(R.string.zb_credit_qauntity_error)
                        if (salesReturnItems?.size == 1) {
                            creditQuantityError =
                                creditQuantityError.replace(getString(R.string.zb_list), getString(R.string.zb_item))
                        }
                        appendBulletItem(errorMsg, count, creditQuantityError)
                    }

                    // Adds a bullet when any item's non-received quantity exceeds its total
                    // quantity, with nulls treated as zero.
                    if (salesReturnItems?.any { (it.non_receive_quantity ?: 0.0) > (it.quantity ?: 0.0) }
                            ?: false) {
                        val nonReceivableError = getString(R.string.zb_non_receive_qauntity_error)
                        appendBulletItem(errorMsg, count, nonReceivableError)
                    }

                    var mapPurchaseError = getString(R.string.zb_map_purchase_error)
                    // Size is compared after the elvis, so a null list counts as zero; with two or
                    // more items the singular wording is turned into the plural one.
                    if (salesReturnItems?.size ?: 0 > 1) {
                        mapPurchaseError = mapPurchaseError.replace(
                            getString(R.string.zb_single_value),
                            getString(R.string.zb_list)
                        ).replace(getString(R.string.zb_is), getString(R.string.zb_are))
                    }
                    appendBulletItem(errorMsg, count, mapPurchaseError)
                }
                // One OK label per appended bullet: three bullets give a list of three OK entries,
                // because the count is bumped inside appendBulletItem.
                val listItems = List(count.element) { getString(R.string.gs_assignword_ok) }
                // Choosing any option dismisses the sheet, so the user returns to the parent
                // rather than to this sheet.
                ShowConfirmationDialogUtil.showListConfirmationDialog(
                    mActivity,
                    manager,
                    getString(R.string.zb_quantity_mapping_error_title),
                    errorMsg,
                    listItems,
                    "quantity_mapping"
                ) { optionName ->
                    if (optionName.equals("quantity_mapping")) {
                        dismissAllowingStateLoss()
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
                return@setOnClickListener
            }

            dismissAllowingStateLoss()
        }

        // Cleared first so that recreating the view does not leave old item cards behind.
        binding?.contentLayout?.removeAllViews()
        salesReturnItems?.forEachIndexed { itemIndex, salesReturnItem ->
            val quantity = Ref.DoubleRef()
            quantity.element = salesReturnItem.quantity_received ?: 0.0

            // Remaining non-received quantity, spread only after the received quantity on each
            // invoice.
            val noReceiveQuantity = Ref.DoubleRef()
            noReceiveQuantity.element = salesReturnItem.non_receive_quantity ?: 0.0

            val itemBinding =
                QuantityMappingLineItemLayoutBinding.inflate(LayoutInflater.from(mActivity), binding?.contentLayout, false)
            with(itemBinding) {
                val nameText = salesReturnItem.name
                itemBinding.itemName.text = nameText
                val skuText = buildSkuLabel(mActivity, salesReturnItem.sku)
                if (skuText.isEmpty()) {
                    itemBinding.sku.visibility = View.GONE
                } else {
                    itemBinding.sku.visibility = View.VISIBLE
                    itemBinding.sku.text = skuText
                }

                // The unit labels are filled and shown only for a non-empty unit; otherwise they
                // keep whatever visibility the layout gives them.
                if (StringUtils.isNotEmpty(salesReturnItem.unit)) {
                    val unitText = "(" + salesReturnItem.unit + ")"
                    itemBinding.receivableQuantityUnit.text = unitText
                    itemBinding.receivableQuantityUnit.visibility = View.VISIBLE
                    itemBinding.creditOnlyQuantityUnit.text = unitText
                    itemBinding.creditOnlyQuantityUnit.visibility = View.VISIBLE
                }
                itemBinding.receivableQuantityText.text = buildSpannedString {
                    append(getString(R.string.zb_receivable))
                    append(": ")
                }
                itemBinding.returnReceivableQuantity.text =
                    StringUtils.formatQuantity(salesReturnItem.quantity_received)
                itemBinding.creditOnlyQuantityText.text = buildSpannedString {
                    append(getString(R.string.zb_credit_only))
                    append(": ")
                }
                itemBinding.returnCreditOnlyQuantity.text =
                    StringUtils.formatQuantity(salesReturnItem.non_receive_quantity)
            }

            // Tapping the header expands the invoice rows when they are hidden and collapses them
            // when they are shown.
            itemBinding.headerView.setOnClickListener {
                val itemLayout = itemBinding.root
                // Declared inside the listener, so this flag starts false on every tap and the
                // scroll request runs on each expand.
                var hasCurrentItemScrolled = false
                var wasLineItemInvoicesVisibleBeforeScrolled = false

                fun updateLineItemInvoicesVisibility(
                    itemView: View,
                    toggleLineItemVisible: Boolean,
                ) {
                    val lineItemInvoicesLayout =
                        itemView.findViewById<LinearLayout>(R.id.line_item_invoices_layout)
                    // Before collapsing, the keyboard is hidden and focus cleared from any focused
                    // quantity field in the rows.
                    if (!toggleLineItemVisible && lineItemInvoicesLayout.visibility == View.VISIBLE) {
                        clearFocusAndHideKeyboard(mActivity, lineItemInvoicesLayout.focusedChild)
                    }

                    // The expand animation runs only when the current visibility differs from the
                    // requested state, so a repeated request does nothing.
                    if (toggleLineItemVisible && lineItemInvoicesLayout.visibility == View.GONE
                        || !toggleLineItemVisible && lineItemInvoicesLayout.visibility == View.VISIBLE
                    ) {
                        val dropDownArrow = itemView.findViewById<ImageView>(R.id.drop_down_arrow)
                        FabAnimationUtil.toggleExpand(lineItemInvoicesLayout, dropDownArrow, mActivity)
                    }
                    if (toggleLineItemVisible) {
                        wasLineItemInvoicesVisibleBeforeScrolled = false
                        if (!hasCurrentItemScrolled) {
                            // A rectangle as tall as the card asks the enclosing scroll containers
                            // to bring the whole expanded card into view.
                            itemLayout.requestRectangleOnScreen(
                                Rect(0, 0, 0, itemLayout.height),
                                false
                            )
                            hasCurrentItemScrolled = true
                        }
                    }
                }

                updateLineItemInvoicesVisibility(
                    itemLayout,
                    itemBinding.lineItemInvoicesLayout.visibility == View.GONE
                )
            }

            // The item index doubles as the card's view id and as its insertion position in the
            // content layout.
            itemBinding.root.id = itemIndex

            itemBinding.lineItemInvoices.removeAllViews()

            // Invoice lines with no quantity available for credit get no row and take none of the
            // item's quantity.
            salesReturnItem.invoice_line_items?.filter {
                it.quantity_available_for_credit > 0
            }?.forEachIndexed { index, it ->
                val invoiceDropDownBinding =
                    QuantityMappingDropDownBinding.inflate(LayoutInflater.from(mActivity), itemBinding.lineItemInvoices, false).apply {
                        invoiceNumber.text = it.invoice_number
                        val rate =
                            "${StringUtils.formatQuantity(it.quantity ?: 0.0)} x ${it.rate_formatted} = ${it.item_total_formatted}"
                        this.rate.text = rate
                        var availableQuantityForCredit = it.quantity_available_for_credit

                        val quantityToCreditCurrentInvoice = Ref.DoubleRef()
                        val nonReceivedQuantityCredited = Ref.DoubleRef()

                        // Spread the received quantity first, then the non-received quantity, over the invoices
                        if (quantity.element > 0) {
                            quantityToCreditCurrentInvoice.element =
                                min(quantity.element, availableQuantityForCredit)
                            quantity.element -= quantityToCreditCurrentInvoice.element
                            availableQuantityForCredit -= quantityToCreditCurrentInvoice.element
                        }
                        // Only the capacity left after the received share is available here, so
                        // one invoice never gets more than its available quantity in total.
                        if (noReceiveQuantity.element > 0) {
                            nonReceivedQuantityCredited.element =
                                min(noReceiveQuantity.element, availableQuantityForCredit)
                            noReceiveQuantity.element -= nonReceivedQuantityCredited.element
                        }

                        // Posting the text puts the update on the view's message queue, so it runs
                        // after the current pass instead of immediately.
                        receivableQuantity.post {
                            receivableQuantity.setText(StringUtils.formatQuantity(quantityToCreditCurrentInvoice.element))
                        }
                        creditOnlyQuantity.post {
                            creditOnlyQuantity.setText(StringUtils.formatQuantity(nonReceivedQuantityCredited.element))
                        }

                        // The previously credited section is shown only for lines that already
                        // have credited quantity; tapping it opens an explanatory popup.
                        if (it.quantity_credited > 0) {
                            previouslyCreditedQuantityLayout.setOnClickListener { v ->
                                v.showQuantityPreviouslyCreditedAlertPopup(mActivity)
                            }
                            previouslyCreditedLabel.text = buildSpannedString {
                                append(getString(R.string.zb_previously_credited))
                                append(": ")
                            }
                            previouslyCreditedQuantity.text =
                                StringUtils.formatQuantity(it.quantity_credited)
                            previouslyCreditedQuantityUnit.text = it.unit
                            previouslyCreditedQuantityLayout.visibility = View.VISIBLE
                        }

                    }

                // Row ids are the card id plus the row index, so item 2's second row gets id 3.
                invoiceDropDownBinding.root.id = itemBinding.root.id + index

                // A failed insert is reported as a non-fatal only when diagnostics are permitted,
                // and a toast is shown; the remaining rows are still added.
                try {
                    itemBinding.lineItemInvoices.addView(invoiceDropDownBinding.root, index)
                } catch (except: Exception) {
                    BaseAppDelegate.getInstance()?.let { if (it.diagnosticsPermitted) AppticsNonFatals.record(except, null) }
                    Toast.makeText(
                        mActivity,
                        R.string.item_add_exception_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Any existing view found with this card's id is removed before the card is added at
            // its index position.
            try {
                binding?.contentLayout?.let { linearLayout ->
                    linearLayout.removeView(linearLayout.findViewById(itemBinding.root.id))
                }
                binding?.contentLayout?.addView(itemBinding.root, itemBinding.root.id)
            } catch (except: Exception) {
                BaseAppDelegate.getInstance()?.let { if (it.diagnosticsPermitted) AppticsNonFatals.record(except, null) }
                Toast.makeText(
                    mActivity,
                    R.string.item_add_exception_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Back presses show the discard-changes dialog instead of closing the sheet straight away.
        registerDialogBackPressCallback {
            ShowConfirmationDialogUtil.showDiscardChangesDialog(mActivity, manager)
        }
    }

    companion object {

        /**
         * One key serves the fragment arguments, the saved state and the parent fragment's
         * arguments.
         */
        private const val ARG_SALES_RETURN_ITEMS = "sales_return_items"

        /**
         * Appends a bullet, separated from any earlier text by a blank line, and counts it: two
         * calls give "* A", a blank line, then "* B", with the count raised by two.
         */
        @JvmStatic
        fun appendBulletItem(
            builder: SpannableStringBuilder,
            count: Ref.IntRef,
            text: String
        ) {
            if (builder.isNotEmpty()) {
                builder.append("\n\n")
            }
            builder.append("* ")
            builder.append(text)
            count.element++
        }    }
}
