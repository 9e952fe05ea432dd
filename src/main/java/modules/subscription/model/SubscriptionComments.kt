/*
 * Gson model for a subscription note or comment, which code can also build directly from a
 * description, author and date string.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionComments(desc: String, name : String, date : String) : Serializable {
    @SerializedName("note_id")
    var note_id: String? = null
    @SerializedName("comment_id")
    var comment_id: String? = null
    @SerializedName("description")
    var description: String? = desc
    @SerializedName("commented_by")
    var commented_by: String? = name
    /**
     * Gson reads the date from any of these three keys, and if several are present the last one
     * processed wins. With no no-argument constructor, Gson creates instances without running this
     * one, so the constructor values apply only when built in code.
     */
    @SerializedName(value = "date_formatted", alternate = ["activity_time_formatted", "commented_time_formatted"])
    var date_formatted: String? = date
}
