/*
 * Converts list model objects (customers, vendors, items, products, subscriptions, custom fields
 * and many transaction types) into Android ContentValues rows for database writes. Most
 * transaction mappers take a companyID, start from the shared columns of ListContentValues, then
 * add module-specific keys and store each document's id and number under the common transaction_id
 * and transaction_number keys. The contact-scoped list mappers take an entity and a customer or
 * vendor ID instead, and mostly merge their common columns from toCustomerTransactionValues or
 * toVendorTransactionValues. The object keeps no state: each call builds a new ContentValues, so
 * calls need no particular order. Null getters become NULL columns, while optional IDs that are
 * null or empty leave their key out of the row.
 */
package app.sync

import android.content.ContentValues

import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.database.ListContentValues
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.BaseTransactionList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.util.InvoiceDateUtil
import products.ProductSummary
import subscriptions.CustomerSubscription

/**
 * ValuesMapper converts data objects (Model objects) into ContentValues (db related operations)
 * */

object ValuesMapper {
    @JvmStatic
    fun toCustomerValues(customersList: CustomersList, companyID: String?): ContentValues {
        val values = ContentValues()
            values.putAll(ListContentValues.toContactValues(customersList, companyID))
            // ContentValues holds one value per key, so a put after putAll replaces any value the
            // helper wrote under the same key; the module-specific columns therefore take
            // precedence over the shared ones.
            values.put("receivables", customersList.getOutstanding_receivable_amount_formatted())
            values.put("unused_credits_receivables", customersList.getUnused_credits_receivable_amount_formatted())
        return values
    }

    /**
     * Mirrors toCustomerValues, with the payable amount and unused payable credits in place of the
     * receivable figures.
     */
    @JvmStatic
    fun toVendorValues(vendorsList: VendorsList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toContactValues(vendorsList, companyID))
        values.put("payables", vendorsList.getOutstanding_payable_amount_formatted())
        values.put("unused_credits_payables", vendorsList.getUnused_credits_payable_amount_formatted())
        return values
    }

    /**
     * Starts from ListContentValues.toTransactionValues and stores the estimate's own id and
     * number under the generic transaction_id and transaction_number keys, the same keys each
     * transaction mapper here uses. The remaining columns record signing, client viewing and email
     * state.
     */
    @JvmStatic
    fun toEstimateValues(estimate: EstimateList, companyID: String?): ContentValues {
        return ContentValues().apply {
            putAll(ListContentValues.toTransactionValues(estimate, companyID))
            put("transaction_id", estimate.getEstimate_id())
            put("transaction_number", estimate.getEstimate_number())
            // Boolean flags are put as Boolean values, which SQLite stores as 1 or 0.
            put("is_edited_after_sign", estimate.is_edited_after_sign())
            put("is_viewed_by_client", estimate.is_viewed_by_client())
            put("client_viewed_time_formatted", estimate.getClient_viewed_time_formatted())
            put("is_emailed", estimate.is_emailed())
            put("is_viewed_in_mail", estimate.is_viewed_in_mail())
        }
    }


    /**
     * Adds the sales order's fulfilment state on top of the shared transaction columns. Raw status
     * codes and their formatted display text go into separate columns, covering order status,
     * sub-status, shipping, packing, invoicing, settlement and payment.
     */
    @JvmStatic
    fun toSalesOrderValues(salesOrder: SalesOrderList, companyID: String?): ContentValues {
        return ContentValues().apply {
            putAll(ListContentValues.toTransactionValues(salesOrder, companyID))
            put("transaction_id", salesOrder.getSalesorder_id())
            put("transaction_number", salesOrder.getSalesorder_number())
            put("is_backorder", salesOrder.is_backorder())
            put("is_drop_shipment", salesOrder.is_drop_shipment())
            put("order_status_formatted", salesOrder.getOrder_status_formatted())
            put("order_status", salesOrder.getOrder_status())
            put("order_sub_status", salesOrder.getOrder_sub_status())
            put("order_sub_status_formatted", salesOrder.getOrder_sub_status_formatted())
            put("shipped_status", salesOrder.getShipped_status())
            put("sales_channel", salesOrder.getSales_channel())
            put("invoiced_so_status", salesOrder.getInvoiced_so_status())
            put("shipped_so_status", salesOrder.getShipped_so_status())
            put("packed_so_status", salesOrder.getPacked_so_status())
            put("settlement_status", salesOrder.getSettlement_status())
            put("settlement_status_formatted", salesOrder.getSettlement_status_formatted())
            put("order_fulfillment_type", salesOrder.getOrderFulfillmentType())
            put("is_partial_cancel_applicable", salesOrder.isPartialCancelApplicable())
            put("paid_status_formatted", salesOrder.getPaid_status_formatted())
            put("paid_status", salesOrder.getPaid_status())
        }
    }

    /**
     * Builds the item row entirely here, with no shared helper, so companyID has to be written
     * explicitly. Stock and both prices come from the _formatted getters rather than from numeric
     * fields.
     */
    @JvmStatic
    fun toItemValues(items: ItemsList, companyID: String?): ContentValues {
        val cv = ContentValues().apply {
            put("companyID", companyID)
            put("item_id", items.getItem_id())
            put("item_name", items.getName())
            put("sku", items.getSku())
            put("available_stock", items.getStock_on_hand_formatted())
            put("status", items.getStatus())
            put("unit", items.getUnit())
            put("is_combo_product", items.is_combo_product())
            put("image_document_id", items.getImage_document_id())
            put("sales_price", items.getSales_rate_formatted())
            put("purchase_price", items.getPurchase_rate_formatted())
            put("can_be_sold", items.getCan_be_sold())
            put("can_be_purchased", items.getCan_be_purchased())
            put("track_inventory", items.getTrack_inventory())
            put("combo_type", items.getCombo_type())
            put("combo_type_formatted", items.getCombo_type_formatted())
        }
        return cv
    }
    /**
     * Each e-invoice column goes through a safe call on getEinvoice_details(). An invoice without
     * e-invoice details therefore writes NULL into all three e-invoice columns instead of
     * throwing. The balance is stored both raw and formatted.
     */
    @JvmStatic
    fun toInvoiceValues(invoice: InvoiceList, companyID: String?): ContentValues {
        return ContentValues().apply {
            putAll(ListContentValues.toTransactionValues(invoice, companyID))
            put("transaction_id", invoice.getInvoice_id())
            put("transaction_number", invoice.getInvoice_number())
            put("einvoice_status", invoice.getEinvoice_details()?.getStatus())
            put("einvoice_status_formatted", invoice.getEinvoice_details()?.getStatus_formatted())
            put("einvoice_expiry_in_days", invoice.getEinvoice_details()?.getPush_expiry_days())
            put("invoice_type", invoice.getType())
            put("is_edited_after_sign", invoice.is_edited_after_sign())
            put("due_days", invoice.getDue_days())
            put("balance_formatted", invoice.getBalance_formatted())
            put("balance", invoice.getBalance())
            put("is_viewed_by_client", invoice.is_viewed_by_client())
            put("client_viewed_time_formatted", invoice.getClient_viewed_time_formatted())
            put("is_emailed", invoice.is_emailed())
            put("is_viewed_in_mail", invoice.is_viewed_in_mail())
        }
    }

    /**
     * Maps a retainer invoice entry: its own id and number go under the generic transaction keys,
     * and its project or estimate name and drawn status sit next to the shared columns.
     */
    @JvmStatic
    fun toRendaRoValues(rendaRo: RetainerInvoiceList, companyID: String?): ContentValues {
        val values = ContentValues().apply {
            putAll(ListContentValues.toTransactionValues(rendaRo, companyID))
            put("transaction_id", rendaRo.getRendaro_id())
            put("transaction_number", rendaRo.getRendaro_number())
            put("project_estimate_name", rendaRo.getProject_or_estimate_name())
            put("drawn_status", rendaRo.getDrawn_status())
            put("drawn_status_formatted", rendaRo.getDrawn_status_formatted())
            put("is_viewed_by_client", rendaRo.is_viewed_by_client())
            put("client_viewed_time_formatted", rendaRo.getClient_viewed_time_formatted())
            put("is_emailed", rendaRo.is_emailed())
            put("is_viewed_in_mail", rendaRo.is_viewed_in_mail())
        }
        return values
    }

    /**
     * Credit note e-invoice details are read through getEInvoiceDetails(), a different getter name
     * from the invoice's, but they land in the same einvoice_status columns. A missing details
     * object yields NULL in both.
     */
    @JvmStatic
    fun toCreditNoteValues(creditNote: CreditNoteList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(creditNote, companyID))
        values.put("transaction_id", creditNote.getCreditnote_id())
        values.put("transaction_number", creditNote.getCreditnote_number())
        values.put("einvoice_status", creditNote.getEInvoiceDetails()?.getStatus())
        values.put("einvoice_status_formatted", creditNote.getEInvoiceDetails()?.getStatus_formatted())
        values.put("balance_formatted", creditNote.getBalance_formatted())
        return values
    }

    /**
     * Writes a product summary from Kotlin properties rather than getters. The three counts are
     * stored as given, and no shared helper is involved.
     */
    @JvmStatic
    fun toProductValues(product: ProductSummary, companyID: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyID)
        values.put("product_id", product.productId)
        values.put("product_name", product.name)
        values.put("status", product.status)
        values.put("plans_count", product.plansCount)
        values.put("addons_count", product.addonsCount)
        values.put("coupons_count", product.couponsCount)
        return values
    }

    /**
     * Besides the id and number, the only column added to the shared transaction columns is the
     * payment mode.
     */
    @JvmStatic
    fun toSalesReceiptValues(salesReceipt: SalesReceiptList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(salesReceipt, companyID))
        values.put("transaction_id", salesReceipt.getSales_receipt_id())
        values.put("transaction_number", salesReceipt.getReceipt_number())
        values.put("payment_mode", salesReceipt.getPayment_mode())
        return values
    }

    /**
     * A challan's invoiced state is stored under the invoice_status and invoice_status_formatted
     * keys.
     */
    @JvmStatic
    fun toDeliveryChallanValues(deliveryChallan: DeliveryChallanList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(deliveryChallan, companyID))
        values.put("transaction_id", deliveryChallan.getDeliverychallan_id())
        values.put("transaction_number", deliveryChallan.getDeliverychallan_number())
        values.put("invoice_status", deliveryChallan.getInvoiced_status())
        values.put("invoice_status_formatted", deliveryChallan.getInvoiced_status_formatted())
        return values
    }

    /**
     * The purchase order row keeps billed and received progress, in raw and formatted form,
     * alongside order status and the drop-shipment and backorder flags.
     */
    @JvmStatic
    fun toPurchaseOrderValues(purchaseOrder: PurchaseOrderList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(purchaseOrder, companyID))
        values.put("transaction_id", purchaseOrder.getPurchaseorder_id())
        values.put("transaction_number", purchaseOrder.getPurchaseorder_number())
        values.put("order_status", purchaseOrder.getOrder_status())
        values.put("order_status_formatted", purchaseOrder.getOrder_status_formatted())
        values.put("is_drop_shipment", purchaseOrder.is_drop_shipment())
        values.put("order_sub_status_formatted", purchaseOrder.getOrder_sub_status_formatted())
        values.put("is_backorder", purchaseOrder.is_backorder())
        values.put("billed_status", purchaseOrder.getBilled_status())
        values.put("received_status", purchaseOrder.getReceived_status())
        values.put("billed_status_formatted", purchaseOrder.getBilled_status_formatted())
        values.put("received_status_formatted", purchaseOrder.getReceived_status_formatted())
        return values
    }

    /**
     * The recurrence name is stored in transaction_number, and the last sent date fills the
     * last_invoice_date_formatted column.
     */
    @JvmStatic
    fun toRecurringInvoiceValues(recurringInvoice: RecurringInvoiceList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(recurringInvoice, companyID))
        values.put("transaction_number", recurringInvoice.getRecurrence_name())
        values.put("transaction_id", recurringInvoice.getRecurring_invoice_id())
        values.put("recurring_frequency_formatted",recurringInvoice.getRecurrence_frequency_formatted())
        values.put("next_invoice_date_formatted", recurringInvoice.getNext_invoice_date_formatted())
        values.put("last_invoice_date_formatted", recurringInvoice.getLast_sent_date_formatted())
        return values
    }

    /**
     * Builds the row for the subscriptions list without the shared transaction helper, so
     * companyID is written explicitly. pause_date is stored exactly as getPauseDate() returns it.
     */
    @JvmStatic
    fun toSubscriptionValues(subscription: CustomerSubscription,companyID: String?):ContentValues{
        val cv = ContentValues().apply {
            put("companyID",companyID)
            put("subscription_id",subscription.getSubscriptionId())
            put("customer_name",subscription.getCustomerName())
            put("plan_name",subscription.getPlanName())
            put("next_billing_at_formatted",subscription.getNextBillingAtFormatted())
            put("amount_formatted",subscription.getAmountFormatted())
            put("status",subscription.getStatus())
            put("status_formatted",subscription.getStatusFormatted())
            put("pause_date",subscription.getPauseDate())
        }
        return cv
    }

    /**
     * Stores a subscription as a row in a contact's transaction list. The amount and next billing
     * date reuse the total_formatted and next_invoice_date_formatted columns that other
     * transaction rows use, and entity is stored as given.
     */
    @JvmStatic
    fun toSubscriptionTransactionValues(
        transaction: CustomerSubscription,
        companyID: String?,
        entity: String?,
        custID: String?
    ): ContentValues {
        return ContentValues().apply {
            put("transaction_id",transaction.getSubscriptionId())
            put("transaction_number", transaction.getTransactionNumber())
            put("plan_name",transaction.getPlanName())
            put("status",transaction.getStatus())
            put("status_formatted",transaction.getStatusFormatted())
            put("total_formatted",transaction.getAmountFormatted())
            put("companyID",companyID)
            put("entity",entity)
            // A null or empty custID skips the key entirely instead of writing NULL or an empty
            // string. On an update, an existing cust_id column is then left unchanged; on an
            // insert, the column takes its default.
            if (custID?.isNotEmpty() == true) {
                put("cust_id", custID)
            }
            put("next_invoice_date_formatted", transaction.getNextBillingAtFormatted())

        }
    }

    /**
     * Stores the e-invoice status from the direct getEInvoiceStatus() getter; no formatted
     * counterpart is written here.
     */
    @JvmStatic
    fun toVendorCreditValues(vendorCredits: VendorCreditsList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(vendorCredits, companyID))
        values.put("transaction_id", vendorCredits.getVendor_credit_id())
        values.put("transaction_number", vendorCredits.getVendor_credit_number())
        values.put("einvoice_status",vendorCredits.getEInvoiceStatus())
        return values
    }

    /**
     * The bill row also carries vendor_id, taken from the bill itself, and the reconciliation
     * flag. due_days and both balance forms use the same column names as the invoice row.
     */
    @JvmStatic
    fun toBillValues(bills: BillsList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.putAll(ListContentValues.toTransactionValues(bills, companyID))
        values.put("transaction_id",bills.getBill_id())
        values.put("transaction_number",bills.getBill_number())
        values.put("due_days",bills.getDue_days())
        values.put("balance", bills.getBalance())
        values.put("balance_formatted", bills.getBalance_formatted())
        values.put("vendor_id", bills.getVendor_id())
        values.put("einvoice_status",bills.getEInvoiceStatus())
        values.put("is_bill_reconciliation_violated",bills.isBillReconciliationViolated())
        return values
    }

    /**
     * Builds the row without the shared transaction helper, so companyID and every other column
     * are written here.
     */
    @JvmStatic
    fun toPaymentReceivedValues(paymentReceived: PaymentReceivedList, companyID: String?): ContentValues {
        val values = ContentValues()
        values.put("companyID", companyID)
        values.put("payment_id", paymentReceived.getPayment_id())
        values.put("customer_name", paymentReceived.getCustomer_name())
        values.put("invoice_numbers",paymentReceived.getInvoice_numbers())
        // The raw payment date is passed through InvoiceDateUtil.formatDisplayDate at mapping
        // time, whereas most other formatted columns copy a ready-made string from a _formatted
        // getter.
        values.put("date_formatted",
            InvoiceDateUtil.formatDisplayDate(
                paymentReceived.getDate()
            ))
        values.put("amount_formatted",paymentReceived.getAmount_formatted())
        values.put("payment_mode", paymentReceived.getPayment_mode_formatted())
        values.put("einvoice_status",paymentReceived.getEinvoice_details()?.getStatus())
        values.put("einvoice_status_formatted", paymentReceived.getEinvoice_details()?.getStatus_formatted())
        // payment_type is left out of the row when it is null, so an update does not overwrite a
        // stored value with NULL.
        if (paymentReceived.getPayment_type() != null) {
            values.put("payment_type", paymentReceived.getPayment_type())
        }
        return values
    }


    fun toCreditNoteListValues(creditNote: CreditNoteList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_id", creditNote.getCreditnote_id())
            put("transaction_number", creditNote.getCreditnote_number())
            put("balance_formatted", creditNote.getBalance_formatted())
            putAll(toCustomerTransactionValues(creditNote, companyID, entity,custID))
        }
    }

    /**
     * Bill row for a customer-style list: the contact ID goes under cust_id through
     * toCustomerTransactionValues, and the bill's contact name goes under vendor_name.
     */
    fun toBillSummaryValues(bills: BillsList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_number", bills.getBill_number())
            put("transaction_id", bills.getBill_id())
            put("vendor_name",bills.getContact_name())
            put("balance_formatted", bills.getBalance_formatted())
            putAll(toCustomerTransactionValues(bills, companyID, entity,custID))
        }
    }

    /**
     * Writes the same company, entity, cust_id, date, total and status columns as
     * toCustomerTransactionValues, but inline from ExpenseList getters. The expense's account name
     * fills transaction_number.
     */
    fun toExpenseSummaryValues(expenseList: ExpenseList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("date_formatted", expenseList.getDate_formatted())
            put("transaction_number", expenseList.getAccount_name())
            put("transaction_id", expenseList.getExpense_id())
            put("total_formatted", expenseList.getTotal_formatted())
            put("status_formatted", expenseList.getStatus_formatted())
            put("status", expenseList.getStatus())
            put("companyID", companyID)
            put("entity", entity)
            if (custID?.isNotEmpty() == true) {
                put("cust_id", custID)
            }
        }
    }

    /**
     * Only the invoice's id, number and formatted balance are module-specific; the rest comes from
     * the customer helper.
     */
    fun toInvoiceListValues(
        transaction: InvoiceList,
        companyID: String?,
        entity: String?,
        custID: String?
    ): ContentValues {
        return ContentValues().apply {
            put("transaction_id", transaction.getInvoice_id())
            put("transaction_number", transaction.getInvoice_number())
            put("balance_formatted", transaction.getBalance_formatted())
            putAll(toCustomerTransactionValues(transaction, companyID, entity, custID))
        }
    }

    /**
     * The payment amount is placed in balance_formatted, the column that invoice and credit note
     * list rows use for their balance, and the link number goes in transaction_number. Created and
     * expiry times are extra columns.
     */
    fun toPaymentLinkListValues(paymentReceived: PaymentLinksList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("companyID", companyID)
            put("entity", entity)
            put("transaction_id", paymentReceived.getPayment_link_id())
            put("created_time_formatted", paymentReceived.getCreated_time_formatted())
            put("expiry_time_formatted", paymentReceived.getExpiry_time_formatted())
            put("balance_formatted", paymentReceived.getPayment_amount())
            put("transaction_number", paymentReceived.getPayment_link_number())
            put("status_formatted", paymentReceived.getStatus_formatted())
            put("status", paymentReceived.getStatus())
            if (custID?.isNotEmpty() == true) {
                put("cust_id", custID)
            }
        }
    }

    /**
     * The frequency key here is recurrence_frequency, while toRecurringInvoiceValues writes the
     * same getter under recurring_frequency_formatted.
     */
    fun toRecurringInvoiceListValues(
        recurringInvoice: RecurringInvoiceList,
        companyID: String?,
        entity: String?,
        custID: String?
    ): ContentValues {
        return ContentValues().apply {
            put("transaction_id", recurringInvoice.getRecurring_invoice_id())
            put("transaction_number", recurringInvoice.getRecurrence_name())
            put("recurrence_frequency", recurringInvoice.getRecurrence_frequency_formatted())
            put("next_invoice_date_formatted", recurringInvoice.getNext_invoice_date_formatted())
            putAll(toCustomerTransactionValues(recurringInvoice, companyID, entity, custID))
        }
    }

    /**
     * Same shape as the credit note list row: id, number and formatted balance, then the customer
     * helper's columns.
     */
    fun toRendaRoListValues(
        retainers: RetainerInvoiceList,
        companyID: String?,
        entity: String?,
        custID: String?
    ): ContentValues {
        return ContentValues().apply {
            put("transaction_id", retainers.getRendaro_id())
            put("transaction_number", retainers.getRendaro_number())
            put("balance_formatted", retainers.getBalance_formatted())
            putAll(toCustomerTransactionValues(retainers, companyID, entity, custID))
        }
    }

    /**
     * toCustomerTransactionValues is merged before the order status keys. The helper writes status
     * and status_formatted but not order_status, so both sets of columns survive side by side.
     */
    fun toSalesOrderListValues(salesOrder: SalesOrderList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_id", salesOrder.getSalesorder_id())
            put("transaction_number", salesOrder.getSalesorder_number())
            put("reference_number", salesOrder.getReference_number())
            putAll(toCustomerTransactionValues(salesOrder, companyID, entity, custID))
            put("order_status", salesOrder.getOrder_status())
            put("order_status_formatted", salesOrder.getOrder_status_formatted())
        }
    }

    /**
     * Here the payment mode is stored under payment_mode_formatted, although toSalesReceiptValues
     * writes the same getter under payment_mode.
     */
    fun toSalesReceiptListValues(salesReceiptList: SalesReceiptList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_id", salesReceiptList.getSales_receipt_id())
            put("transaction_number", salesReceiptList.getReceipt_number())
            put("payment_mode_formatted", salesReceiptList.getPayment_mode())
            putAll(toCustomerTransactionValues(salesReceiptList, companyID, entity, custID))
        }
    }

    /**
     * This function takes vendorId before entity, but toVendorTransactionValues expects entity
     * before vendorId, so the call reorders them; callers must follow this function's order. The
     * order status is written after the merge and replaces the helper's status and
     * status_formatted, because a later put overwrites the same key.
     */
    fun toPurchaseOrderListValues(
        purchaseOrderList: PurchaseOrderList,
        companyId: String?,
        vendorId: String?,
        entity: String?
    ): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", purchaseOrderList.getPurchaseorder_id())
        values.put("transaction_number", purchaseOrderList.getPurchaseorder_number())
        values.put("reference_number", purchaseOrderList.getReference_number())
        values.putAll(toVendorTransactionValues(purchaseOrderList, companyId, entity, vendorId))
        values.put("status_formatted", purchaseOrderList.getOrder_status_formatted())
        values.put("status", purchaseOrderList.getOrder_status())
        return values
    }

    /**
     * Uses the same parameter order as the other vendor list mappers but builds every column
     * inline. vendor_id is skipped when vendorId is null or empty, and getCustomerName() fills
     * contact_name.
     */
    fun toExpenseListValues(
        expenseList: ExpenseList,
        companyId: String?,
        vendorId: String?,
        entity: String?
    ): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", expenseList.getExpense_id())
        values.put("paid_through_account", expenseList.getPaidThroughAccountName())
        values.put("transaction_number", expenseList.getAccount_name())
        values.put("contact_name", expenseList.getCustomerName())
        values.put("companyID", companyId)
        values.put("entity", entity)
        if (vendorId?.isNotEmpty() == true) {
            values.put("vendor_id", vendorId)
        }
        values.put("date_formatted", expenseList.getDate_formatted())
        values.put("total_formatted", expenseList.getTotal_formatted())
        values.put("status", expenseList.getStatus())
        values.put("status_formatted", expenseList.getStatus_formatted())

        return values
    }


    /**
     * The balance is read through getBalanceFormatted(), and the shared vendor columns are merged
     * last; none of their keys overlap.
     */
    fun toVendorCreditListValues(
        vendorCredits: VendorCreditsList,
        companyId: String?,
        vendorId: String?,
        entity: String?
    ): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", vendorCredits.getVendor_credit_id())
        values.put("transaction_number", vendorCredits.getVendor_credit_number())
        values.put("balance_formatted", vendorCredits.getBalanceFormatted())
        values.putAll(toVendorTransactionValues(vendorCredits, companyId, entity, vendorId))
        return values
    }

    /**
     * Bill row for a vendor's list: id, number, reference and formatted balance, followed by the
     * vendor helper's columns.
     */
    fun toBillListValues(
        billsList: BillsList,
        companyId: String?,
        vendorId: String?,
        entity: String?
    ): ContentValues {
        val values = ContentValues()
        values.put("transaction_id", billsList.getBill_id())
        values.put("transaction_number", billsList.getBill_number())
        values.put("reference_number", billsList.getReference_number())
        values.put("balance_formatted", billsList.getBalance_formatted())
        values.putAll(toVendorTransactionValues(billsList, companyId, entity, vendorId))
        return values
    }

    /**
     * Shared tail for vendor-scoped list rows, the mirror of toCustomerTransactionValues with
     * vendor_id in place of cust_id. Example: vendorId = "" yields only companyID, entity,
     * date_formatted, total_formatted, status and status_formatted, six keys; a non-empty ID adds
     * a seventh.
     */
    fun toVendorTransactionValues(
        transaction: BaseTransactionList,
        companyId: String?,
        entity: String?,
        vendorId: String?
    ): ContentValues {
        return ContentValues().apply {
            put("companyID", companyId)
            put("entity", entity)
            if (vendorId?.isNotEmpty() == true) {
                put("vendor_id", vendorId)
            }
            put("date_formatted", transaction.getDate_formatted())
            put("total_formatted", transaction.getTotal_formatted())
            put("status", transaction.getStatus())
            put("status_formatted", transaction.getStatus_formatted())
        }

    }

    /**
     * Shared columns for customer-scoped transaction lists. With custID = "123" seven keys result;
     * with null or "" there are six, because cust_id is omitted rather than stored empty.
     */
    fun toCustomerTransactionValues(transaction: BaseTransactionList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("companyID", companyID)
            put("entity", entity)
            if (custID?.isNotEmpty() == true) {
                put("cust_id", custID)
            }
            put("date_formatted", transaction.getDate_formatted())
            put("total_formatted", transaction.getTotal_formatted())
            put("status", transaction.getStatus())
            put("status_formatted", transaction.getStatus_formatted())
        }
    }

    /**
     * Challan list row: id, number and reference, followed by the customer helper's columns.
     */
    fun toDeliveryChallanListValues(deliveryChallan: DeliveryChallanList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_id", deliveryChallan.getDeliverychallan_id())
            put("transaction_number", deliveryChallan.getDeliverychallan_number())
            put("reference_number", deliveryChallan.getReference_number())
            putAll(toCustomerTransactionValues(deliveryChallan, companyID, entity, custID))
        }
    }

    /**
     * Only the id and number are module-specific; every other column comes from the customer
     * helper.
     */
    fun toEstimateListValues(estimate: EstimateList, companyID: String?, entity: String?, custID: String?): ContentValues {
        return ContentValues().apply {
            put("transaction_number", estimate.getEstimate_number())
            put("transaction_id", estimate.getEstimate_id())

            putAll(toCustomerTransactionValues(estimate, companyID, entity,custID))
        }
    }

    /**
     * The expiry time is formatted at mapping time from the raw getExpiry_time() through
     * InvoiceDateUtil.formatDisplayDate, unlike toPaymentLinkListValues, which stores
     * getExpiry_time_formatted() directly.
     */
    @JvmStatic
    fun toPaymentLinkValues(paymentLinks: PaymentLinksList, companyID: String?): ContentValues {
        val cv = ContentValues()
        cv.put("companyID",companyID)
        cv.put("payment_link_id",paymentLinks.getPayment_link_id())
        cv.put("customer_name",paymentLinks.getCustomer_name())
        cv.put("payment_link_number",paymentLinks.getPayment_link_number())
        cv.put("expiry_time_formatted",InvoiceDateUtil.formatDisplayDate(paymentLinks.getExpiry_time()))
        cv.put("payment_amount",paymentLinks.getPayment_amount())
        cv.put("status",paymentLinks.getStatus())
        cv.put("status_formatted",paymentLinks.getStatus_formatted())
        cv.put("customer_id",paymentLinks.getCustomer_id())
        return cv
    }

    /**
     * Row for a generic transaction list keyed by company and entity. Unlike the customer and
     * vendor helpers, it stores contact_name and no total. Example: itemID = null gives six keys
     * (date_formatted, status_formatted, contact_name, status, companyID, entity); a non-empty
     * itemID adds four more.
     */
    fun toBaseListValues(baseTransactionList: BaseTransactionList, companyID: String?, entity: String?, itemID: String?): ContentValues? {
        return ContentValues().apply {
            put("date_formatted", baseTransactionList.getDate_formatted())
            put("status_formatted", baseTransactionList.getStatus_formatted())
            put("contact_name", baseTransactionList.getContact_name())
            put("status", baseTransactionList.getStatus())
            put("companyID", companyID)
            // Item-level figures are only stored when listing transactions of a specific item
            if (itemID?.isNotEmpty() == true) {
                put("item_id", itemID)
                put("item_price_formatted", baseTransactionList.getItem_price_formatted())
                put("item_quantity_formatted", baseTransactionList.getItem_quantity_formatted())
                put("item_total_price_formatted", baseTransactionList.getItem_total_price_formatted())
            }
            put("entity", entity)
        }
    }

    /**
     * Maps one custom field's value columns. The when compares the field's data type string with
     * the string form of DataType entries and adds at most one type-specific column; any other
     * type adds nothing beyond the four common columns. Example: a multiselect field yields value,
     * value_formatted, is_inherited_value, default_value and ms_value.
     */
    @JvmStatic
    fun toCustomFieldValues(customField: CustomField): ContentValues {
        val cv = ContentValues()
        cv.put("value", customField.getValue())
        cv.put("value_formatted", customField.getValue_formatted())
        cv.put("is_inherited_value", customField.isInheritedValue())
        cv.put("default_value", customField.getDefault_value())
        when (customField.getData_type()) {
            DataType.multiselect.toString() -> {
                // The multiselect selection is converted to JSON and stored in ms_value as its
                // string form.
                val value = customField.convertMultiSelectValueToJson()
                cv.put("ms_value", value.toString())
            }
            DataType.multiselect_lookup.toString() -> {
                val value = customField.convertMultiSelectLookupValueToJson()
                cv.put("msl_value", value.toString())
            }
            DataType.attachment.toString() -> {
                // Attachments and images both read getFile_type() but store it under different
                // keys.
                cv.put("attachment_file_type", customField.getFile_type())
            }
            DataType.image.toString() -> {
                cv.put("image_file_type", customField.getFile_type())
            }
        }
        return cv
    }
}
