/*
 * Chooses the Android layout resource for one row of a list from its type string, and for
 * transaction line items also from lineKind. The lookup is stateless, and a type with no branch
 * yields null rather than a default layout. Several types share one layout.
 */
package billing

import com.zoho.zsm.R

object LineItemLayouts {

    /**
     * lineKind is read only for transaction_line_items and ignored for every other type. Shared
     * layouts: vendor_payments and payments use payments_line_item; applied_invoices and
     * credited_invoices use applied_invoices_line_item; customer_associated_retainers and
     * retainer_invoices use retainer_invoices_line_item; invoices, customer_associated_invoice and
     * subscription_invoices use invoices_line_item. Keys must match exactly, including the
     * spellings customer_associated_payments_recieved and customer_associated_delivary_challan
     * that associationType produces.
     */
    @JvmStatic
    fun layoutIdFor(lineKind: Int, type: String): Int? {
        // Matching is by exact, case-sensitive string equality.
        return when (type) {
            "customer_associated_subscriptions" ->
                R.layout.subscriptions_line_item

            "subscription_plans" ->
                R.layout.plan_line_item

            "customer_associated_payments" ->
                R.layout.customer_paymentlink_line_item

            "item_associated_estimate" ->
                R.layout.item_associated_estimate_list

            "customer_associated_recurring_invoice" ->
                R.layout.customer_recurringinvoice_line_item

            "customer_associated_estimate" ->
                R.layout.customer_estimate_line_item

            "customer_associated_expenses" ->
                R.layout.customer_expense_line_item

            "customer_associated_projects" ->
                R.layout.customer_project_line_item

            "debit_notes" ->
                R.layout.debit_note_line_item

            "item_batch_details" ->
                R.layout.item_batches_line_item

            "late_fee" ->
                R.layout.late_fee_invoice_line_items

            "vendor_payments", "payments" ->
                R.layout.payments_line_item

            "applied_invoices" ->
                R.layout.applied_invoices_line_item

            "item_associated_delivery_challans" ->
                R.layout.item_associate_deliverychallan_list

            "item_associated_recurring_invoices" ->
                R.layout.item_associated_recurring_inv_list

            "item_associated_sales_receipt" ->
                R.layout.item_associated_sales_receipt_list

            "customer_associated_retainers" ->
                R.layout.retainer_invoices_line_item

            "customer_associated_sales_receipt" ->
                R.layout.customer_sales_receipt

            "item_associated_credit_notes" ->
                R.layout.item_associated_cn_list

            "customer_associated_cn" ->
                R.layout.credit_note_line_item

            "vendor_credits_applied" ->
                R.layout.vendor_credits_line_item

            "payment_associated_bills" ->
                R.layout.payment_bills_line_item

            "item_serial_numbers" ->
                R.layout.item_serial_numbers_line_item

            "item_unit_conversions" ->
                R.layout.unit_conversions_line_item_layout

            "subscription_coupons" ->
                R.layout.coupon_line_item

            "credited_invoices" ->
                R.layout.applied_invoices_line_item

            "bills" ->
                R.layout.bills_line_item

            "retainer_invoices" ->
                R.layout.retainer_invoices_line_item

            "invoices", "customer_associated_invoice" ->
                R.layout.invoices_line_item

            "payment_associated_invoices" ->
                R.layout.payment_invoices_line_item

            "credits_applied" ->
                R.layout.applied_credits_line_item

            "subscription_addons" ->
                R.layout.addon_line_item

            "transaction_line_items" ->
                when (lineKind) {
                    // For transaction_line_items, lineKind 3 picks the header row and 4 the
                    // subtotal row; any other value, such as 0 or 5, falls back to the ordinary
                    // transaction line layout.
                    3 -> R.layout.transaction_details_line_item_header
                    4 -> R.layout.transaction_details_line_item_subtotal
                    else -> R.layout.transaction_details_line_item
                }

            "item_associated_invoices" ->
                R.layout.item_associated_invoice_list

            "refunds" ->
                R.layout.refund_line_item

            "customer_associated_payments_recieved" ->
                R.layout.customer_payment_line_item

            "customer_associated_delivary_challan" ->
                R.layout.customer_deliverchallan_line_item

            "subscription_invoices" ->
                R.layout.invoices_line_item

            "salesorder" ->
                R.layout.salesorder_line_item

            "credited_bills" ->
                R.layout.credited_bills_line_item

            "purchase_order" ->
                R.layout.purchase_order_line_item

            else -> null
        }
    }
}
