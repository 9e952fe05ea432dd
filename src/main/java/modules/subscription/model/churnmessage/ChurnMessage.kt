/*
 * Gson-mapped wrapper whose only field holds the churn message settings object from the JSON
 * response.
 */
package modules.subscription.model.churnmessage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChurnMessage : Serializable {

    @SerializedName("churn_messages_settings")
    lateinit var churnMessageSettings : ChurnMessageSettings
}
