package ag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many notifications of one organization are unread. */
class UnreadCounter : Serializable {
    @SerializedName("organization_id")
    var organizationId: String? = null

    @SerializedName("unread_count")
    var unreadCount: Int = 0
}
