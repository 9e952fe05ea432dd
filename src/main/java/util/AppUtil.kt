package util

/** App-wide feature switches that are not a single module's. */
object AppUtil {
    /** An item holds several images only with advanced inventory (else one, as AttachmentHelper caps it). */
    fun isMultipleImagesEnabled(): Boolean = FeatureAccess.hasAdvancedInventory()
}
