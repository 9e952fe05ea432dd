/*
 * Gson-mapped unbilled charge with identifiers, formatted totals, its line items and tax entries;
 * every field is nullable, so absent keys leave null.
 */
package modules.subscription.model.unbilledcharge

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.Tax
import java.io.Serializable
import java.util.ArrayList

class UnBilledCharge : Serializable {

    @SerializedName("unbilled_charge_id")
    var unBilledChargeID: String? = null

    @SerializedName("subscription_id")
    var subscriptionID: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("tax_total_formatted")
    var taxTotalFormatted: String? = null

    @SerializedName("total_formatted")
    var totalFormatted: String? = null

    @SerializedName("sub_total_formatted")
    var subTotalFormatted: String? = null

    /**
     * Null rather than empty when the key is missing, so callers must check before iterating.
     */
    @SerializedName("unbilled_charge_items")
    var unbilledChargeItems : ArrayList<UnBilledChargeItem>?= null

    @SerializedName("taxes")
    var taxes : ArrayList<Tax>?= null
}
