/*
 * One churn message entry mapped by Gson from JSON, with its index, a required label and an
 * optional ID.
 */
package modules.subscription.model.churnmessage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChurnMessages : Serializable {

    @SerializedName("index")
    var index : Int = 0

    @SerializedName("label")
    lateinit var label : String

    @SerializedName("churn_message_id")
    var churn_message_id : String? = null
}
