/*
 * Gson-mapped renewal timing values, each a nullable string, so a missing key leaves null; billing
 * and retry times appear in both plain and formatted form.
 */
package modules.subscription.model.renewaldate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RenewalDate : Serializable {

    @SerializedName("starts_at")
    var starts_at :  String? = null

    @SerializedName("next_billing_at")
    var next_billing_at :  String? = null

    @SerializedName("next_billing_at_formatted")
    var next_billing_at_formatted :  String? = null

    @SerializedName("next_retry_at")
    var next_retry_at :  String? = null

    @SerializedName("next_retry_at_formatted")
    var next_retry_at_formatted :  String? = null
}
