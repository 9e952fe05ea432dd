/*
 * Holds churn message settings parsed by Gson: two flags that default to false and the list of
 * selectable messages.
 */
package modules.subscription.model.churnmessage

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class ChurnMessageSettings : Serializable {

    @SerializedName("is_advanced_version")
    var is_advanced_version : Boolean = false

    /**
     * Stays uninitialized if the key is absent from the JSON, and reading it then throws.
     */
    @SerializedName("churn_messages")
    lateinit var churn_messages : ArrayList<ChurnMessages>

    @SerializedName("is_reason_mandatory")
    var is_reason_mandatory : Boolean = false
}
