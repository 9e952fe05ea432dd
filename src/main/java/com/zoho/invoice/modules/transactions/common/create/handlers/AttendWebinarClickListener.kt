/*
 * Handles three kinds of click, picked by type, and each kind works on a different fragment. Type
 * 0 checks the quantities typed into the sales return mapping screen. For each item section it
 * adds up the receivable and non-receivable entries over that item's invoice rows and checks them
 * against the invoice and item quantities, then shows a bulleted error panel for that section. If
 * showTransferSection is still true after all sections, it copies the entries into the model,
 * sends them as JSON through a fragment result and dismisses the screen. Type 1 resets a
 * searchable list's search, and any other type starts a call from a support banner and logs it.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import org.json.JSONArray
import org.json.JSONObject
import prefs.SupportBannerFragment
import java.math.BigDecimal
import app.selection2.SearchableListDialog
import app.selection2.SelectionAdapter
import kotlin.jvm.internal.Ref

/**
 * type must match the runtime class of fragment: 0 needs SalesReturnItemMappingFragment, 1 needs
 * SearchableListDialog, and any other value needs SupportBannerFragment. Otherwise the cast in
 * onClick throws ClassCastException.
 */
class AttendWebinarClickListener(
    val type: Int,
    val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val mappingFragment: SalesReturnItemMappingFragment =
                    fragment as SalesReturnItemMappingFragment
                // These mutable holders are passed to updateLineItemInvoicesVisibility for every
                // section, so they are shared across the whole loop. showTransferSection starts
                // true and nothing else in this method writes it, so its value after the loop
                // decides whether anything is saved and sent.
                val showTransferSection = Ref.BooleanRef()
                showTransferSection.element = true
                val isNextBtnClicked = Ref.BooleanRef()
                val errorMessages = SpannableStringBuilder("")
                val errorCount = Ref.IntRef()

                // Validate the entered quantities of every sales return item against its invoices
                val contentLayout = mappingFragment.binding?.contentLayout
                contentLayout?.children?.forEach { itemSection ->
                    errorMessages.clear()
                    errorCount.element = 0
                    val errorLayout = itemSection.findViewById<LinearLayout>(R.id.error_layout)

                    // Section view ids act as indexes into salesReturnItems. An index with no
                    // entry gives a null parentItem, and then both total checks below report a
                    // mismatch.
                    val itemPosition = itemSection.id
                    val parentItem =
                        mappingFragment.salesReturnItems?.getOrNull(itemPosition)

                    // This is a non-null cast, so every section must contain a line_item_invoices
                    // group or it throws.
                    val lineItemInvoices =
                        (itemSection.findViewById<View>(R.id.line_item_invoices) as ViewGroup)
                            .children

                    var sectionReceivableQty = BigDecimal.ZERO
                    var sectionNonReceivableQty = BigDecimal.ZERO
                    lineItemInvoices.forEach { invoiceEntry ->
                        val childPosition = invoiceEntry.id
                        // Invoice row ids are offset by their section's id, so the difference is
                        // the index into invoice_line_items. For example, section id 2 and row id
                        // 5 give index 3.
                        val entryPosition = childPosition - itemPosition
                        val associatedInvoice =
                            parentItem?.invoice_line_items?.getOrNull(entryPosition)
                        val receivableQtyEdit =
                            invoiceEntry.findViewById<EditText>(R.id.receivable_quantity)
                        val receivableQtyText = receivableQtyEdit?.text?.toString()

                        // Invalid text is replaced by 0 in the field, but the sums and checks
                        // below still use the text that was read before the replacement.
                        if (!StringUtils.isValidNumber(receivableQtyText, false)) {
                            receivableQtyEdit.setText("0")
                        }

                        val nonReceivableQtyEdit =
                            invoiceEntry.findViewById<EditText>(R.id.credit_only_quantity)
                        val nonReceivableQtyText = nonReceivableQtyEdit?.text?.toString()
                        if (!StringUtils.isValidNumber(nonReceivableQtyText, false)) {
                            nonReceivableQtyEdit.setText("0")
                        }

                        sectionReceivableQty += BigDecimal.valueOf(StringUtils.parseDoubleOrZero(
                            receivableQtyText
                        ))
                        sectionNonReceivableQty += BigDecimal.valueOf(StringUtils.parseDoubleOrZero(
                            nonReceivableQtyText
                        ))

                        // Checks each invoice row against its limit. An invoice quantity of 5 with
                        // 3 receivable and 3 non-receivable gives 6 > 5, which adds a bullet
                        // naming that invoice. With no matching invoice the limit is 0.0, so any
                        // positive entry is flagged.
                        val assignedQty = StringUtils.parseDoubleOrZero(receivableQtyText) +
                                StringUtils.parseDoubleOrZero(nonReceivableQtyText)
                        val remainingQty = associatedInvoice?.quantity ?: 0.0

                        if (assignedQty > remainingQty) {
                            val errorMessage = mappingFragment.getString(
                                R.string.zb_invoice_qty_mismatch_error,
                                associatedInvoice?.invoice_number
                            )
                            SalesReturnItemMappingFragment.appendBulletItem(errorMessages, errorCount, errorMessage)
                        }
                    }

                    // compareTo ignores scale, so 2.0 and 2.00 count as equal. If the item or its
                    // quantity_received is null, let yields null, which is not 0, so the mismatch
                    // error is added.
                    if (parentItem?.quantity_received?.let { sectionReceivableQty.compareTo(BigDecimal.valueOf(it)) } != 0) {
                        val error = mappingFragment.getString(R.string.zb_receive_qty_mismatch_error)
                        SalesReturnItemMappingFragment.appendBulletItem(errorMessages, errorCount, error)
                    }

                    // Same rule as the receivable check, applied to the non-receivable total and
                    // non_receive_quantity.
                    if (parentItem?.non_receive_quantity?.let { sectionNonReceivableQty.compareTo(BigDecimal.valueOf(it)) } != 0) {
                        val error = mappingFragment.getString(R.string.zb_non_receive_qty_mismatch_error)
                        SalesReturnItemMappingFragment.appendBulletItem(errorMessages, errorCount, error)
                    }

                    // The last argument tells updateLineItemInvoicesVisibility whether this
                    // section has errors. The error panel is hidden or filled to match.
                    if (errorMessages.isBlank()) {
                        SalesReturnItemMappingFragment.updateLineItemInvoicesVisibility(
                            itemSection,
                            mappingFragment,
                            showTransferSection,
                            isNextBtnClicked,
                            errorLayout,
                            false
                        )
                        errorLayout?.visibility = View.GONE
                    } else {
                        SalesReturnItemMappingFragment.updateLineItemInvoicesVisibility(
                            itemSection,
                            mappingFragment,
                            showTransferSection,
                            isNextBtnClicked,
                            errorLayout,
                            true
                        )
                        itemSection.findViewById<TextView?>(R.id.error)?.text = errorMessages
                        itemSection.findViewById<TextView?>(R.id.error_title)?.text =
                            mappingFragment.getString(
                                R.string.zb_errors_found,
                                errorCount.element
                            )
                        errorLayout?.visibility = View.VISIBLE
                    }
                }

                // This second pass reads the fields again, which now hold 0 wherever the text was
                // invalid, and writes the values onto the model's invoice line items. Rows whose
                // index has no model entry are skipped.
                if (showTransferSection.element) {
                    // Store the entered quantities on the associated invoice line items
                    mappingFragment.binding?.contentLayout?.children?.forEach { itemSection ->
                        val itemPosition = itemSection.id
                        val lineItemInvoices =
                            (itemSection.findViewById<View>(R.id.line_item_invoices) as ViewGroup)
                                .children
                        lineItemInvoices.forEach { invoiceEntry ->
                            val childPosition = invoiceEntry.id
                            val entryPosition = childPosition - itemPosition
                            val receivableQtyEdit =
                                invoiceEntry.findViewById<EditText?>(R.id.receivable_quantity)
                            val receivableQtyText = receivableQtyEdit?.text?.toString()

                            val nonReceivableQtyEdit =
                                invoiceEntry.findViewById<EditText?>(R.id.credit_only_quantity)
                            val nonReceivableQtyText = nonReceivableQtyEdit?.text?.toString()

                            mappingFragment.salesReturnItems?.getOrNull(itemPosition)
                                ?.invoice_line_items?.getOrNull(entryPosition)
                                ?.also {
                                    it.quantity_received =
                                        StringUtils.parseDoubleOrZero(receivableQtyText)
                                    it.non_receive_quantity =
                                        StringUtils.parseDoubleOrZero(nonReceivableQtyText)
                                }
                        }
                    }

                    // Payload shape: {invoiceitems_split: [{salesreturn_lineitem_id,
                    // invoice_items: [{invoice_item_id, quantity_received,
                    // non_receive_quantity}]}]}. It is stored as a string under the key json.
                    val bundle = Bundle()
                    val invoiceItemSplit = JSONObject()
                    val invoiceItemArray = JSONArray()

                    mappingFragment.salesReturnItems?.forEach { parentItem ->
                        val lineItemJson = JSONObject()
                        lineItemJson.put(
                            "salesreturn_lineitem_id",
                            parentItem.salesreturn_item_id
                        )
                        val invoiceItemsArray = JSONArray()
                        parentItem.invoice_line_items?.forEach { childItem ->
                            val invoiceJson = JSONObject()
                            invoiceJson.put(
                                "invoice_item_id",
                                childItem.line_item_id
                            )
                            invoiceJson.put(
                                "quantity_received",
                                childItem.quantity_received
                            )
                            invoiceJson.put(
                                "non_receive_quantity",
                                childItem.non_receive_quantity
                            )
                            invoiceItemsArray.put(invoiceJson)
                        }
                        lineItemJson.put("invoice_items", invoiceItemsArray)
                        invoiceItemArray.put(lineItemJson)
                    }

                    invoiceItemSplit.put("invoiceitems_split", invoiceItemArray)
                    bundle.putString("json", invoiceItemSplit.toString())
                    // The bundle is posted to the parent fragment manager under
                    // sales_return_mapped_items, and only after that is the mapping screen
                    // dismissed.
                    mappingFragment.parentFragmentManager.setFragmentResult(
                        "sales_return_mapped_items",
                        bundle
                    )
                    mappingFragment.dismiss()
                }
            }
            1 -> {
                val searchableListDialog: SearchableListDialog = fragment as SearchableListDialog
                // Clears the query, hides the icon and installs a new SelectionAdapter over
                // dataList, so the list no longer reflects the cleared search text.
                searchableListDialog.mBinding.editText.text?.clear()
                searchableListDialog.mBinding.icon.visibility = View.GONE
                searchableListDialog.mBinding.recyclerView.adapter =
                    SelectionAdapter(searchableListDialog.dataList, searchableListDialog)
            }

            else -> {
                val banner = fragment as SupportBannerFragment
                val mActivity = banner.mActivity
                InvoiceUtil.dialPhoneNumber(mActivity, "")
                // Logs a call_us event under help_and_support after the dial request.
                AnalyticsTracker.logAnalyticsEvent("call_us", "help_and_support")
            }
        }
    }
}
