package util

/** Features the organisation's plan turns on, beyond the module access FeatureAccess answers. */
object FeatureUtil {

    /** Line items carry their own extra details (the plan's "line_item_feature"). */
    fun isLineItemFeatureEnabled(): Boolean = FeatureAccess.getEnabledFeatures().contains("line_item_feature")
}
