/*
 * Wraps the single plan that Gson reads from a JSON object's "plan" key.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlanDetails: Serializable {
    @SerializedName("plan")
    lateinit var plan: Plan
}
