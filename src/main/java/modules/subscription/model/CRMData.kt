/*
 * Gson model for one CRM record: account, contact, name, email, phone and website fields. Every
 * field is a nullable string that stays null when its key is absent from the JSON.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CRMData: Serializable{
    @SerializedName("account_name")
    var account_name: String? = null

    @SerializedName("account_id")
    var account_id: String? = null

    @SerializedName("contact_id")
    var contact_id: String? = null

    @SerializedName("first_name")
    var first_name: String? = null

    @SerializedName("last_name")
    var last_name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("website")
    var website: String? = null
}
