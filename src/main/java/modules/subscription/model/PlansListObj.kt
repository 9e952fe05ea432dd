/*
 * Holds the plan list that Gson reads from a JSON object's "plans" key.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlansListObj: Serializable {
    @SerializedName("plans")
    lateinit var plans: ArrayList<Plan>
}
