/*
 * Declares twenty-six argument-free Boolean queries, one per feature or module, for an
 * implementation to answer. The interface holds no state and requires no order of calls.
 */
package app.feature

/** Which features the organisation's plan and edition make available. */
interface FeatureAvailability {
    /**
     * No query takes arguments, so whatever decides the answer, such as the organisation's plan or
     * edition, has to be held by the implementing object.
     */
    fun isDeliveryChallanEnabled(): Boolean
    fun isProjectEnabled(): Boolean
    fun isInvoiceEnabled(): Boolean
    fun isAccountEnabled(): Boolean
    fun isSubscriptionEnabled(): Boolean
    fun isExpenseCategoriesEnabled(): Boolean
    fun isVendorEnabled(): Boolean
    fun isPaymentLinksEnabled(): Boolean
    fun isCreditNoteEnabled(): Boolean
    fun isPurchaseOrderEnabled(): Boolean
    fun isBillOfSupplyEnabled(): Boolean
    fun isRendaRoEnabled(): Boolean
    fun isSalesReceiptEnabled(): Boolean
    fun isCustomerEnabled(): Boolean
    fun isSalesPersonEnabled(): Boolean
    fun isEstimateEnabled(): Boolean
    fun isRecurringInvoiceEnabled(): Boolean
    fun isAdvancedReportingEnabled(): Boolean
    fun isSalesOrderEnabled(): Boolean
    fun isTaxFeatureAvailable(): Boolean
    fun isOfflineFeatureAvailable(): Boolean
    fun isDiscountFeatureAvailable(): Boolean
    fun isPdfAttachmentEnabled(): Boolean
    fun isLinkAndPdfEnabled(): Boolean
    fun isPaymentInitiatedNotificationEnabled(): Boolean
    fun isContactPreferenceEnabled(): Boolean
}
