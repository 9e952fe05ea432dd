package com.zoho.invoice.settings.subscription2.screens

import com.android.billingclient.api.ProductDetails

/** Looks up the store's product of a plan code for the purchase button; null while the store has not answered. */
fun interface ViewModelGetterFunction {
    fun getProductDetails(planCode: String): ProductDetails?
}
