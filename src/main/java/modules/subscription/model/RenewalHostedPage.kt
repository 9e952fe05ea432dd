/*
 * Holds a renewal hosted page's id and URL as read by Gson; either stays null if missing.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RenewalHostedPage : Serializable {
    @SerializedName("decrypted_hosted_page_id")
    var decrypted_hosted_page_id: String? = null
    @SerializedName("url")
    var url: String? = null
}
