package com.zoho.invoice.modules.transactions.common.create.taxAutomation.model

import java.io.Serializable

/**
 * What the tax split-up sheet shows for a transaction being created; [flag] is the transaction's
 * module.
 */
class TaxSplitUpData(
    val contact: TaxSplitContactData?,
    val address: TaxSplitAddressData?,
    val item: TaxSplitItemData?,
    val flag: String?,
    val preferences: TaxSplitUpPreferences?,
    val transactionId: String?,
    val contactId: String?
) : Serializable {
    val contactData: TaxSplitContactData? get() = contact
    val addressData: TaxSplitAddressData? get() = address
    val itemData: TaxSplitItemData? get() = item
    val module: String? get() = flag

    /** As CreateTransactionPresenter decides it: every module but purchase orders, bills and vendor credits. */
    val isSalesTransaction: Boolean
        get() = flag != "purchase_order" && flag != "bills" && flag != "vendor_credits"
}
