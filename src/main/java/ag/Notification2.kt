package ag

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One notification of the notifications answer, as the notifications table stores it. */
class Notification2 : Serializable {
    @SerializedName("notification_id")
    var notificationId: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("entity_id")
    var entityId: String? = null

    @SerializedName("entity_type")
    var entityType: String? = null

    @SerializedName("ref_id")
    var refId: String? = null

    @SerializedName("ref_type")
    var refType: String? = null

    /** "bnr" marks a banner, which is not stored. */
    @SerializedName("notification_type")
    var notificationType: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("date_formatted")
    var dateFormatted: String? = null

    @SerializedName("banner_url")
    var bannerUrl: String? = null
}
