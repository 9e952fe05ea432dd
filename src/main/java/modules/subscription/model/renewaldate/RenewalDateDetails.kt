/*
 * Wrapper matching a JSON object that nests the renewal date under one key.
 */
package modules.subscription.model.renewaldate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RenewalDateDetails : Serializable {

    @SerializedName("renewaldate")
    lateinit var renewaldate : RenewalDate
}
