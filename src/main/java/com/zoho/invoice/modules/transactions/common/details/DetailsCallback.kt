package com.zoho.invoice.modules.transactions.common.details

/** The details screen that the delivery options sheet (DeliveryOptionsHelper.callback) sends the chosen preference through. */
interface DetailsCallback {
    val fragment: DetailsFragment
}
