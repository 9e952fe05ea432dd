package com.zoho.invoice.util

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.util.LogoutCallback
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.provider.DatabaseHelper
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * App-wide helpers of the billing app: the application context, the signed-in user and organization, support
 * mails, links, locale and small formatting rules.
 */
object InvoiceUtil {

    private const val SUPPORT_EMAIL = "support@zohosubscriptions.com"

    // ---- context ----

    fun getAppContext(): Context = BaseAppDelegate.getInstanceOrNull()!!.applicationContext

    val appContext: Context
        @JvmName("appContextProperty") get() = getAppContext()

    val context: Context
        get() = getAppContext()

    val instance: Context
        get() = getAppContext()

    /** The context of a fragment (null while it is detached) or the context itself. */
    fun toContext(owner: Any?): Context? = when (owner) {
        is Context -> owner
        is Fragment -> owner.context
        else -> null
    }

    /** The activity behind a (possibly wrapped) context, or null. */
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    fun unwrapActivity(context: Context?): Activity? = findActivity(context)

    // ---- user and organization ----

    private fun prefs(context: Context) = PreferenceUtil.getPreferences(context)

    /** Signed in once the sign-in flow stored the user's zuid. */
    fun isSignedIn(): Boolean = !prefs(getAppContext()).getString("zuid", null).isNullOrEmpty()

    /** The ISO codes of the member states of the European Union. */
    private val EU_COUNTRY_CODES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
        "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"
    )

    fun isEuCountryCode(countryCode: String): Boolean = countryCode.uppercase() in EU_COUNTRY_CODES

    fun getUserRole(context: Context): String = prefs(context).getString("user_role", "") ?: ""

    fun getUserEmail(context: Context): String = prefs(context).getString("email", "") ?: ""

    fun getUserLoginId(context: Context): String = prefs(context).getString("login_id", "") ?: ""

    fun getSelectedOrgId(context: Context): String = prefs(context).getString("org_id", "") ?: ""

    fun getOrgVersion(context: Context): Version = PreferenceUtil.getVersion(context)

    fun getVersion(context: Context): Version = PreferenceUtil.getVersion(context)

    fun getCountryVersion(context: Context): Version = PreferenceUtil.getVersion(context)

    fun isTaxRegistered(context: Context): Boolean = PreferenceUtil.isTaxRegistered(context)

    fun getPricePrecision(context: Context): Int = PreferenceUtil.getDecimalPlaces(context)

    fun canAccessContacts(context: Context): Boolean = prefs(context).getBoolean("can_access_contacts", true)

    fun isCustomFieldSupported(context: Context): Boolean = prefs(context).getBoolean("is_customfield_allowed", true)

    fun shouldShowCustomFields(context: Context): Boolean = isCustomFieldSupported(context)

    fun isMeteredBillingEnabled(context: Context): Boolean = prefs(context).getBoolean("is_metered_billing", false)

    fun isPlanActionEnabled(prefs: android.content.SharedPreferences): Boolean = prefs.getBoolean("can_show_pause_feature", false)

    fun isPlanExtrasEnabled(prefs: android.content.SharedPreferences): Boolean = prefs.getBoolean("is_addon_supported", false)

    /** The expense screens of the new flow are used by the editions that have the expense module (the org's app feature "expense"). */
    fun isSupportedVersion(context: Context): Boolean = util.FeatureAccess.hasFeature("expenses")

    /** The mileage type of an expense's "mileage_type" value; null when it is none of them. */
    fun parseMileageType(type: String?): MileageType? = MileageType.entries.firstOrNull { it.name == type }

    fun isNewExpenseFlowEnabled(context: Context): Boolean = isSupportedVersion(context)

    fun shouldShowInAppSubscription(): Boolean = prefs(getAppContext()).getBoolean("can_show_inapp_subscription", false)

    fun isDataCached(context: Context, prefsName: String): Boolean =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean("is_cache_needed", false)

    fun getActionBarlessThemeRes(context: Context): Int = R.style.Grey_Material_Component_Theme_Without_Action_Bar

    // ---- network ----

    fun isNetworkConnected(context: Context): Boolean = CompanyUtil.isNetworkAvailable(context)

    /** The store the app was installed from (its installer's package), for the sign-up page; empty when unknown. */
    @Suppress("DEPRECATION")
    fun getStoreCode(context: Context): String =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull().orEmpty()

    /** The package of the store that installed the app ("com.android.vending" for Play), or null when unknown. */
    fun getInstallerPackage(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }

    fun isNetworkAvailable(context: Context): Boolean = CompanyUtil.isNetworkAvailable(context)

    /** Android's own print framework (PrintManager) is there from KitKat on. */
    fun isBuiltInPrintAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /** The crop screen's options for attachments: the app's colours, and a crop box of any shape. */
    fun getCropOptions(context: Context): com.yalantis.ucrop.UCrop.Options = com.yalantis.ucrop.UCrop.Options().apply {
        setActiveControlsWidgetColor(androidx.core.content.ContextCompat.getColor(context, R.color.accent_color))
        setToolbarColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_theme_color))
        setToolbarWidgetColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_white))
        setFreeStyleCropEnabled(true)
    }

    // ---- analytics ----

    fun logAnalyticsEvent(eventGroup: String, event: String, properties: Map<String, String?>?) {
        if (properties.isNullOrEmpty()) {
            AnalyticsTracker.trackEvent(event, eventGroup)
        } else {
            AnalyticsTracker.trackEventWithGroupAndProperties(event, eventGroup, HashMap(properties))
        }
    }

    /** The quality (0-100) images are compressed to, as the user chose in the image resolution setting. */
    fun getImageSampleSize(context: Context): Int =
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("image_resolution", 30)

    /** The app's page in the app store (its web page when no store app is there), for [requestCode]. */
    fun openAppStorePage(activity: Activity, requestCode: Int) {
        val packageName = activity.packageName
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")), requestCode
            )
        }
    }

    /**
     * Back to the start of the app, on a new task: its first screen sends a user who is not signed
     * in to the sign-in.
     */
    fun navigateToLogin(context: Context) {
        // The app's launcher activity is MainActivity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun trackEvent(eventGroup: String, event: String, properties: HashMap<String, String?>?) =
        logAnalyticsEvent(eventGroup, event, properties)

    fun recordEvent(eventGroup: String, event: String, properties: HashMap<String, String?>?) =
        logAnalyticsEvent(eventGroup, event, properties)

    /** An event with one label (empty: none), sent as its "label" property. */
    fun recordEvent(eventGroup: String, event: String, label: String) =
        logAnalyticsEvent(eventGroup, event, if (label.isEmpty()) null else hashMapOf("label" to label))

    fun trackEvent(eventGroup: String, event: String, label: String) = recordEvent(eventGroup, event, label)

    // ---- messages ----

    fun showToast(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    // ---- links and mails ----

    fun openUrlInBrowser(context: Context?, url: String?) {
        if (context == null || url.isNullOrBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
        } catch (e: ActivityNotFoundException) {
            showToast(context, context.getString(R.string.no_browser))
        }
    }

    fun openUrl(context: Context?, url: String?) = openUrlInBrowser(context, url)

    /** A help document of the app's help site; [path] is relative to it. */
    fun openHelpPage(context: Context?, path: String?) {
        if (path.isNullOrEmpty()) return
        openUrlInBrowser(context, if (path.startsWith("http")) path else "https://www.zoho.com/billing/help/" + path.trimStart('/'))
    }

    /** The image of the plan [planCode] of the product whose public digest is [productDigest] (shown on the plan rows). */
    fun getPlanImageUrl(productDigest: String, planCode: String): String =
        CompanyUtil.getImageUrl(
            getAppContext(), "api/v3/plans/" + Uri.encode(planCode) + "/image?product_digest=" + Uri.encode(productDigest), null
        )

    fun getWebinarsUrl(context: Context): String = "https://www.zoho.com/billing/webinars.html"

    fun dialPhoneNumber(context: Context?, number: String?) {
        if (context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.orEmpty())))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun getSupportEmail(context: Context): String = SUPPORT_EMAIL

    fun getSupportEmailAddress(context: Context): String = SUPPORT_EMAIL

    /** The device and organization details support mails start with. */
    fun getFeedbackText(context: Context, source: String): String =
        "\n\n----\nSource: $source\nApp: ${context.packageName}\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}" +
            "\nAndroid: ${Build.VERSION.RELEASE}\nOrganization: ${getSelectedOrgId(context)}\n"

    fun sendEmail(context: Context, content: String?, subject: String?, receiver: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver.orEmpty()))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
        intent.putExtra(Intent.EXTRA_TEXT, content.orEmpty())
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** A mail composer to [toAddress] with [subject] and [body]. */
    fun composeEmail(activity: Activity, body: String?, subject: String, toAddress: String) =
        sendEmail(activity, body, subject, toAddress)

    /** An address on one line, encoded for a maps query ("12 Main St, Springfield, 12345"). */
    fun formatAddress(address: com.zoho.invoice.model.settings.misc.Address?): String {
        if (address == null) return ""
        val parts = listOf(address.streetOne, address.streetTwo, address.city, address.state, address.zip, address.country)
        return Uri.encode(parts.filter { !it.isNullOrBlank() }.joinToString(", "))
    }

    fun sendSupportEmail(context: Context, message: String?, subject: String? = null) =
        sendEmail(context, message.orEmpty() + getFeedbackText(context, subject.orEmpty()), subject, getSupportEmail(context))

    fun sendFeedbackEmail(context: Context, message: String?, isFeedback: Boolean) =
        sendSupportEmail(context, message, context.getString(R.string.app_name) + if (isFeedback) " - Feedback" else " - Support")

    fun sendEmailToSupport(subjectResId: Int, context: Context, message: String?) =
        sendSupportEmail(context, message, context.getString(subjectResId))

    fun contactSupport(context: Context, source: String) = sendSupportEmail(context, "", source)

    // ---- locale ----

    /** Applies the organization's language ("org_lang") to the given context's resources. */
    fun applyOrgLocale(context: Context) {
        val language = prefs(context).getString("org_lang", null)
        if (language.isNullOrEmpty()) return
        CompanyUtil.setLocale(context, Locale.forLanguageTag(language))
    }

    fun updateResourcesLocale(context: Context) = applyOrgLocale(context)

    fun setApplicationLocale(context: Context) = applyOrgLocale(context)

    // ---- formatting ----

    fun formatDate(dateFormat: String?, year: Int, month: Int, day: Int): String = CompanyUtil.formatDate(dateFormat, year, month, day)

    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getAppContext().resources.displayMetrics).toInt()

    fun underlineText(text: String?): SpannableString =
        SpannableString(text.orEmpty()).apply { setSpan(UnderlineSpan(), 0, length, 0) }

    fun isValidEmail(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** "12.50" -> "12.5", "3.000" -> "3"; a value that is no number is returned as is. */
    @JvmStatic
    fun trimTrailingZeros(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return value.orEmpty()
        return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
    }

    fun getStringFromDouble(value: Any?): String = trimTrailingZeros(value?.toString())

    /** A non-empty text that, when [checkNumber], also reads as a number. */
    fun isNotEmptyAndValidString(text: String?, checkNumber: Boolean): Boolean {
        if (text.isNullOrBlank()) return false
        return !checkNumber || text.trim().toBigDecimalOrNull() != null
    }

    /** [amount] in [currencyCode] with [decimals] places, e.g. ("USD", 2, 1234.5) -> "$1,234.50". */
    fun formatAmount(currencyCode: String?, decimals: Int, amount: Any?): String {
        val value = amount?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        try {
            if (!currencyCode.isNullOrEmpty()) format.currency = Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            // An unknown code keeps the locale's currency.
        }
        format.minimumFractionDigits = decimals
        format.maximumFractionDigits = decimals
        return format.format(value)
    }

    /**
     * A store price: [amount] with the currency symbol that the store's own formatted price ([formattedPrice])
     * starts with, e.g. (9.99, "₹1,999.00") -> "₹9.99".
     */
    fun formatCurrency(context: Context, amount: Double, formattedPrice: String?): String {
        val symbol = formattedPrice.orEmpty().takeWhile { !it.isDigit() }.trim()
        return symbol + String.format(Locale.getDefault(), "%.2f", amount)
    }

    /** The PDF name of a report: "<report>_<from>_<to>.pdf", or "<report>_<range>.pdf" without dates. */
    fun buildPdfFileName(reportName: String, range: String?, fromDate: String?, toDate: String?): String =
        if (!fromDate.isNullOrEmpty() && !toDate.isNullOrEmpty()) {
            "${reportName}_${fromDate}_$toDate.pdf"
        } else {
            "${reportName}_${range.orEmpty().replace(' ', '_')}.pdf"
        }

    /** The readable name of a transaction module ("invoices" -> "Invoice"), for messages. */
    fun getEntityTypeName(context: Context, entity: String?): String = when (entity) {
        "invoices", "invoice" -> context.getString(R.string.zb_common_Invoice)
        "estimates", "estimate" -> PreferenceUtil.getEstimateLabel(context).ifEmpty { context.getString(R.string.zb_common_Estimate) }
        else -> entity.orEmpty()
    }

    // ---- sign-out ----

    /** Who signs out, and whether the app starts again afterwards. */
    class InvoiceLogoutContext(val context: Context, val restart: Boolean)

    /**
     * Updates this device's push registration: true registers it; false drops it and signs the user
     * out (the callers' sign-out and "no organisation" paths).
     */
    fun updateFcmRegistration(context: Context, register: Boolean) {
        val fcmUtil = FCMUtil(context)
        if (register) {
            fcmUtil.register()
        } else {
            // A progress dialog stays up until the registration is dropped; then the user is signed out.
            val progressDialog = kotlin.jvm.internal.Ref.ObjectRef<android.app.ProgressDialog?>()
            showProgressDialog(context, progressDialog, true)
            fcmUtil.errorListener = ProgressDialogCallback(context, progressDialog, true)
            fcmUtil.unregister()
        }
    }

    /** Shows (made on first use and kept in [dialogRef]) or dismisses the "loading" progress dialog. */
    fun showProgressDialog(context: Context, dialogRef: kotlin.jvm.internal.Ref.ObjectRef<android.app.ProgressDialog?>, show: Boolean) {
        try {
            if (show) {
                val dialog = dialogRef.element ?: android.app.ProgressDialog(context).apply {
                    setMessage(context.getString(R.string.zohoinvoice_android_common_loding_message))
                    setCancelable(false)
                }
                dialogRef.element = dialog
                dialog.show()
            } else {
                dialogRef.element?.dismiss()
            }
        } catch (e: Exception) {
            // A context without a window (or one already gone) shows no dialog.
        }
    }

    /** Signs out a user whose session the server no longer takes; with nobody signed in, back to the start. */
    fun checkAndLogout(context: Context) {
        if (isSignedIn()) updateFcmRegistration(context, false) else navigateToLogin(context)
    }

    /**
     * Signs the user out of the sign-in SDK, so that the next start asks for the sign-in; its answer (LogoutCallback)
     * clears the local data and starts the app again at the walkthrough.
     */
    fun logOutUser(context: Context, restart: Boolean) {
        IAMOAuth2SDK.a.a(context).logout(LogoutCallback(InvoiceLogoutContext(context, restart)))
    }

    /**
     * Clears what the device holds of the user: every cached table of the provider and the session's settings
     * (user, organization, demo mode); then the launcher starts afresh, which shows a signed-out user the walkthrough.
     */
    fun resetAndRestart(context: Context) {
        val resolver = context.contentResolver
        for (table in DatabaseHelper.TABLES.keys) {
            resolver.delete(ProviderContracts.uriFor(table), null, null)
        }
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().clear().commit()
        context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        BaseAppDelegate.instance?.loadPreferences()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launcher ->
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(launcher)
        }
    }
}
