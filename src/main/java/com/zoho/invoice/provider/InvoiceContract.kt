package com.zoho.invoice.provider

import android.net.Uri

/** The names some screens use for three of the [ProviderContracts] tables. */
object InvoiceContract {
    object Currencies {
        @JvmField val CONTENT_URI: Uri = ProviderContracts.Currencies.CONTENT_URI
    }

    object Taxes {
        @JvmField val CONTENT_URI: Uri = ProviderContracts.Taxes.CONTENT_URI
    }

    object TaxGroups {
        @JvmField val CONTENT_URI: Uri = ProviderContracts.TaxGroupContract.CONTENT_URI
    }
}
