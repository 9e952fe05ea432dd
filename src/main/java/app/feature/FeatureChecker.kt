/*
 * Answers FeatureAvailability questions, mostly by checking whether a feature key appears in the
 * injected preferences.enabledFeatures. Nothing is cached, and each call reads preferences again,
 * so results follow later changes to the stored settings. Several checks first apply a regional
 * gate that returns false before the lookup, most often when isPushEnabled is true and appVersion
 * is not India, so a feature that is listed can still be reported as off. Retainer invoices also
 * depend on today's date, and advanced reporting is read from FeatureAccess instead of
 * preferences.
 */
package app.feature

import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.util.InvoiceDateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import util.FeatureAccess

class FeatureChecker @Inject constructor(val preferences: AppPreferences) :
    FeatureAvailability {

    override fun isDeliveryChallanEnabled(): Boolean {
        // Outside India only the Gulf editions offer delivery challans.
        if (preferences.isPushEnabled && preferences.appVersion != Version.india &&
            preferences.appVersion != Version.uae && preferences.appVersion != Version.saudiarabia
            && preferences.appVersion != Version.bahrain && preferences.appVersion != Version.oman
            && preferences.appVersion != Version.qatar && preferences.appVersion != Version.kuwait
        ) {
            return false
        }
        // When push is disabled, or for India and the listed Gulf editions, availability comes
        // only from enabledFeatures.
        return preferences.enabledFeatures.contains("delivery_challan")
    }

    override fun isProjectEnabled(): Boolean {
        // For example, isPushEnabled true with appVersion eu returns false even when
        // enabledFeatures contains "project"; with push off, the region is not checked.
        if (preferences.isPushEnabled && preferences.appVersion != Version.india) return false
        return preferences.enabledFeatures.contains("project")
    }

    /**
     * Checks like this one are plain lookups, so an empty enabledFeatures turns every one of them
     * off.
     */
    override fun isInvoiceEnabled(): Boolean = preferences.enabledFeatures.contains("invoice")
    override fun isAccountEnabled(): Boolean = preferences.enabledFeatures.contains("account")
    override fun isSubscriptionEnabled(): Boolean =
        preferences.enabledFeatures.contains("subscription") && "com.example.billing" == "com.example.billing"

    override fun isExpenseCategoriesEnabled(): Boolean =
        preferences.enabledFeatures.contains("expense_categories")

    override fun isVendorEnabled(): Boolean = preferences.enabledFeatures.contains("vendor")
    override fun isPaymentLinksEnabled(): Boolean =
        preferences.enabledFeatures.contains("payment_links")

    override fun isCreditNoteEnabled(): Boolean = preferences.enabledFeatures.contains("credit_note")
    override fun isPurchaseOrderEnabled(): Boolean {
        if (preferences.isPushEnabled && preferences.appVersion != Version.india) return false
        return preferences.enabledFeatures.contains("purchase_order")
    }

    /**
     * Unlike the push-gated checks, this one holds only for India, whether or not push is enabled.
     */
    override fun isBillOfSupplyEnabled(): Boolean =
        preferences.appVersion == Version.india && preferences.enabledFeatures.contains("bill_of_supply")

    override fun isRendaRoEnabled(): Boolean {
        // Today's date is formatted with the stored date format in Locale.US and then passed with
        // that format to InvoiceDateUtil.toStandardDate, so it can be compared with the fixed
        // cutoff below.
        val currentDate = InvoiceDateUtil.toStandardDate(
            SimpleDateFormat(preferences.dateFormat, Locale.US).format(Date()),
            preferences.dateFormat
        )
        val isOCEnvironment = preferences.isPushEnabled
        val isOldIndianCheck =
            preferences.appVersion == Version.india && isOCEnvironment && InvoiceDateUtil.isFirstDateOnOrAfter(
                currentDate, "2023-07-01", preferences.dateFormat
            )

        val isRestrictedRegion = preferences.appVersion == Version.eu ||
                preferences.appVersion == Version.mx

        val isNewPushCheck =
            isOCEnvironment && preferences.appVersion != Version.india

        // Trace: with push on and India, the result is false from the cutoff onward and comes from
        // the feature list before it. With push on and any other version, the result is always
        // false. With push off, the result is false only for eu and mx.
        if (isOldIndianCheck || isRestrictedRegion || isNewPushCheck) return false

        return preferences.enabledFeatures.contains("retainer_invoice")
    }

    override fun isSalesReceiptEnabled(): Boolean =
        preferences.enabledFeatures.contains("sales_receipt")

    override fun isCustomerEnabled(): Boolean = preferences.enabledFeatures.contains("customer")
    override fun isSalesPersonEnabled(): Boolean =
        preferences.enabledFeatures.contains("sales_person")

    override fun isEstimateEnabled(): Boolean = preferences.enabledFeatures.contains("estimate")
    override fun isRecurringInvoiceEnabled(): Boolean =
        preferences.enabledFeatures.contains("recurring_invoice")

    /**
     * This is read from FeatureAccess rather than preferences, so it ignores enabledFeatures and
     * the regional gates.
     */
    override fun isAdvancedReportingEnabled(): Boolean =
        FeatureAccess.hasFeature("advanced_reporting_tag")

    override fun isSalesOrderEnabled(): Boolean {
        if (preferences.isPushEnabled && preferences.appVersion != Version.india) return false
        return preferences.enabledFeatures.contains("sales_order")
    }
    override fun isTaxFeatureAvailable(): Boolean = preferences.enabledFeatures.contains("tax")
    override fun isOfflineFeatureAvailable(): Boolean = preferences.enabledFeatures.contains("rounding")
    override fun isDiscountFeatureAvailable(): Boolean = preferences.enabledFeatures.contains("discount")
    override fun isPdfAttachmentEnabled(): Boolean = preferences.enabledFeatures.contains("pdf_attachment")
    override fun isLinkAndPdfEnabled(): Boolean = preferences.enabledFeatures.contains("link_and_pdf")
    override fun isPaymentInitiatedNotificationEnabled(): Boolean =
        preferences.enabledFeatures.contains("payment_initiated_notification")
    override fun isContactPreferenceEnabled(): Boolean = preferences.enabledFeatures.contains("contact_preference")
}
