package notifications

import java.io.Serializable

/** One row of the notifications list, read from the notifications table. */
data class Notification(
    val notificationId: String?,
    val entityId: String?,
    val entityType: String?,
    val refId: String?,
    val refType: String?,
    /** "bnr" marks a banner. */
    val notificationType: String?,
    val message: String?,
    val bannerUrl: String?,
    val date: String?,
    val dateFormatted: String?,
    val isUnread: Boolean,
) : Serializable {
    /** The module short name the notification opens ("inv", "sub" ...). */
    val module: String? get() = entityType

    /** A banner's id, which it carries as its reference. */
    val bannerId: String? get() = refId
}
