/*
 * Builds list rows for bills, purchase orders, invoices, sales orders and retainer invoices from a
 * transaction's Details, so a related list can show a record without reloading it. Each builder
 * passes through withDetails for the fields shared by every BaseTransactionList, then sets its own
 * id and number. Bills, invoices and retainer invoices also carry a balance. Each function is
 * named after the class it builds, so a call reads like a constructor.
 */
package com.zoho.invoice.modules.common.details.subModules

import com.zoho.invoice.model.list.transaction.BaseTransactionList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.transaction.Details

/*
 * The rows of a details screen's related lists, rebuilt from the details a transaction screen hands
 * back: the columns the list rows read from the database, taken from the same fields of the answer.
 */

private fun <T : BaseTransactionList> T.withDetails(details: Details, isFromContactDetails: Boolean = false): T = apply {
    // Numeric values are stored as strings, and a null total stays null rather than becoming the
    // text "null".
    setDate(details.date)
    setDate_formatted(details.date_formatted)
    setTotal(details.total?.toString())
    setTotal_formatted(details.total_formatted)
    setStatus(details.status)
    setStatus_formatted(details.status_formatted)
    setContact_id(details.contact_id)
    setContact_name(details.contact_name)
    setCustomer_id(details.customer_id)
    setCustomer_name(details.customer_name)
    setReference_number(details.reference_number)
    setCurrency_code(details.currency_code)
    // Only the purchase order, sales order and retainer invoice builders pass this flag; bills and
    // invoices keep the default false.
    this.isFromContactDetails = isFromContactDetails
}

/**
 * The function shares its class's name, so BillsList(details) calls this builder while BillsList()
 * calls the class constructor.
 */
fun BillsList(details: Details): BillsList = BillsList().withDetails(details).apply {
    setBill_id(details.bill_id)
    setBill_number(details.bill_number)
    // Like total, the balance is stored as a string, and null stays null.
    setBalance(details.balance?.toString())
    setBalance_formatted(details.balance_formatted)
}

fun PurchaseOrderList(details: Details, isFromContactDetails: Boolean): PurchaseOrderList =
    PurchaseOrderList().withDetails(details, isFromContactDetails).apply {
        setPurchaseorder_id(details.purchaseorder_id)
        setPurchaseorder_number(details.purchaseorder_number)
    }

fun InvoiceList(details: Details): InvoiceList = InvoiceList().withDetails(details).apply {
    setInvoice_id(details.invoice_id)
    setInvoice_number(details.invoice_number)
    setBalance(details.balance?.toString())
    setBalance_formatted(details.balance_formatted)
}

fun SalesOrderList(details: Details, isFromContactDetails: Boolean): SalesOrderList =
    SalesOrderList().withDetails(details, isFromContactDetails).apply {
        setSalesorder_id(details.salesorder_id)
        setSalesorder_number(details.salesorder_number)
    }

fun RetainerInvoiceList(details: Details, isFromContactDetails: Boolean): RetainerInvoiceList =
    RetainerInvoiceList().withDetails(details, isFromContactDetails).apply {
        setRendaro_id(details.rendaro_id)
        setRendaro_number(details.rendaro_number)
        // Retainer invoices get only the formatted balance, not the raw one.
        setBalance_formatted(details.balance_formatted)
    }
