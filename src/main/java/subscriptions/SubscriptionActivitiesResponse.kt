package subscriptions

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import java.io.Serializable

/**
 * A subscription's activity history (request 628). SubscriptionActivitiesDeserializer copies each
 * activity's time and id under the names a comment has, so the activities read as comments.
 */
class SubscriptionActivitiesResponse : Serializable {
    @SerializedName("activities")
    var comments: ArrayList<CommentDetails>? = null
}
