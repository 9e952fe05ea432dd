package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import java.io.Serializable

/**
 * The edit page of a payment (received or made): the payment (empty for a new one), the contact,
 * the open invoices or bills it may be applied to, the contact's balance, the payment modes, the deposit accounts and
 * the thank-you and bank-charges options.
 */
class PaymentsEditPage : Serializable {
    @SerializedName("payment")
    var payment: PaymentDetails? = null

    @SerializedName("contact")
    var contact: ContactDetails? = null

    @SerializedName("invoices")
    var invoices: ArrayList<InvoiceList>? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    @SerializedName("customer_balance")
    var customerBalance: Double? = null

    @SerializedName("customer_balance_formatted")
    var customerBalanceFormatted: String? = null

    @SerializedName("vendor_balance")
    var vendorBalance: Double? = null

    @SerializedName("vendor_balance_formatted")
    var vendorBalanceFormatted: String? = null

    @SerializedName("payment_modes")
    var paymentModes: ArrayList<PaymentMode>? = null

    @SerializedName("deposit_accounts")
    var depositAccounts: ArrayList<Account>? = null

    @SerializedName("payment_thank_you")
    var paymentThankYou: Boolean = false

    @SerializedName("can_show_bank_charges")
    var canShowBankCharges: Boolean = false
}
