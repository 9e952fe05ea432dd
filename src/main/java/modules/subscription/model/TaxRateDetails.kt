/*
 * Wraps the tax_rates JSON object holding one TaxRates entry.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRateDetails : Serializable {
    /**
     * Being lateinit, reading this after parsing JSON without the key throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("tax_rates")
    lateinit var tax_rates: TaxRates
}
