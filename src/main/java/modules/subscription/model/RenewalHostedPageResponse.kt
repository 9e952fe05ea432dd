/*
 * Wraps the hostedpage JSON object so Gson yields one RenewalHostedPage, or null if absent.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RenewalHostedPageResponse : Serializable {
    @SerializedName("hostedpage")
    var hostedpage: RenewalHostedPage? = null
}
