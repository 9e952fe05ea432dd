/*
 * Shows a tooltip balloon for a line item matched to a purchase order, listing billed quantity and
 * rate with bold titles. Values come from the matching PO line item when one is found, else from
 * the line item itself, and a click does nothing when no PO is matched.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import com.skydoves.balloon.Balloon
import com.zoho.invoice.model.items.LineItem
import com.zoho.zsm.R

class MatchedPOClickListener(private val lineItem: LineItem, private val fragment: BaseTransactionsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        lineItem.matchedPO?.let { matchedPO ->
            val poLineItem = matchedPO.lineItems?.find { it.lineItemId == lineItem.purchaseorder_item_id }
            // The fallback order is the PO line's quantityBilled, then the line item's quantity,
            // then 0.0; the rate below follows the same order.
            val quantity = poLineItem?.quantityBilled ?: (lineItem.quantity ?: 0.0)
            val rate = poLineItem?.rate ?: (lineItem.rate ?: 0.0)
            val baseCurrencySymbol = fragment.presenter.getCurrencySymbol()

            val spannableString = SpannableStringBuilder()

            val qtyTitleSpan = StyleSpan(Typeface.BOLD)
            // Each bold span covers only the title text, from its start offset to the length right
            // after appending it.
            val qtyTitleStart = spannableString.length
            spannableString.append("Qty Billed : ")
            spannableString.setSpan(qtyTitleSpan, qtyTitleStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.append(quantity.toString())
            spannableString.append("\n\n")

            val rateTitleSpan = StyleSpan(Typeface.BOLD)
            val rateTitleStart = spannableString.length
            spannableString.append("Rate : ")
            spannableString.setSpan(rateTitleSpan, rateTitleStart, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Example: quantity 3.0, rate 100.0 and symbol $ give "Qty Billed : 3.0", a blank
            // line, then "Rate : $ 100.0".
            spannableString.append("$baseCurrencySymbol $rate")

            // requireContext throws if the fragment is no longer attached to a context.
            val balloonBuilder = Balloon.Builder(fragment.requireContext())
            balloonBuilder.d(10)
            balloonBuilder.p = 0.5f
            balloonBuilder.h(8f)
            balloonBuilder.H = 0.9f
            balloonBuilder.w = SpannedString(spannableString)
            balloonBuilder.y = 15f
            balloonBuilder.B = Gravity.START
            balloonBuilder.e(R.color.black)
            balloonBuilder.s(R.color.white)
            balloonBuilder.o(12)
            balloonBuilder.U = fragment.viewLifecycleOwner
            balloonBuilder.Q = true

            // The clicked view must be non-null or v!! throws.
            Balloon.k(v!!, balloonBuilder.a())
        }
    }
}
