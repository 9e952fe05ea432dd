/*
 * Gson fills the tax field from the response's "tax" object; getTaxDetails returns it, or null
 * when that object is absent.
 */
package ek

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.Tax

/** The saved TDS/TCS tax (request 23). */
class TaxDetailResponse {
    @SerializedName("tax")
    private var tax: Tax? = null

    fun getTaxDetails(): Tax? = tax
}
