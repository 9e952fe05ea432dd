package com.zoho.finance.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.database.ZFinanceDB
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Organization, data-center and device helpers shared by the finance apps. The current organization and its data
 * center are the values the application delegate loads from "ServicePrefs" (see BaseAppDelegate.loadPreferences).
 */
object CompanyUtil {

    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"

    // ---- application and organization ----

    fun getApplicationInstance(): Context = BaseAppDelegate.getInstanceOrNull()!!

    fun getAppDelegate(): Context = getApplicationInstance()

    @JvmStatic fun getCompanyId(): String = BaseAppDelegate.getInstanceOrNull()?.orgId.orEmpty()

    fun getCompanyID(): String = getCompanyId()

    fun getCurrentCompanyID(): String = getCompanyId()

    fun getCurrentCompayID(): String = getCompanyId()

    fun getOrgId(): String = getCompanyId()

    fun getOrganizationId(): String = getCompanyId()

    fun currentOrganizationId(): String = getCompanyId()

    fun getDcBaseDomain(): String = BaseAppDelegate.getInstanceOrNull()?.dcBaseDomain.orEmpty()

    fun getDomain(): String = getDcBaseDomain()

    fun getCompanyDomain(): String = getDcBaseDomain()

    fun getServerDomain(): String = getDcBaseDomain()

    fun getCookieDomain(): String = getDcBaseDomain()

    fun getDcPrefix(): String = BaseAppDelegate.getInstanceOrNull()?.dcPrefix.orEmpty()

    fun hasDcPrefix(): Boolean = BaseAppDelegate.getInstanceOrNull()?.isPrefix == true

    private fun servicePrefs() = getApplicationInstance().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

    /** The host of the app's API: "https://[<dc prefix>-]<service sub-domain><base domain>". */
    fun getServiceHost(): String {
        val host = StringBuilder("https://")
        if (hasDcPrefix()) host.append(getDcPrefix()).append("-")
        val serviceUrl = BaseAppDelegate.getInstanceOrNull()?.serviceUrl
        host.append(if (serviceUrl.isNullOrBlank()) getAppSubdomain(getApplicationInstance().packageName) else serviceUrl)
        host.append(getDcBaseDomain().ifEmpty { "zoho.com" })
        return host.toString()
    }

    /** The sign-in host of the same data center. */
    fun getAccountsHost(): String = "https://accounts." + getDcBaseDomain().ifEmpty { "zoho.com" }

    fun isTaxEnabled(): Boolean = servicePrefs().getBoolean("can_access_taxes", false)

    fun isFeatureEnabled(): Boolean = servicePrefs().getBoolean("is_cache_needed", false)

    fun isCompanySwitchRestricted(context: Context): Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)

    fun isChinaAccount(context: Context): Boolean =
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("dc_basedomain", "") == "zoho.com.cn"

    // ---- app names ----

    /** The sub-domain (ending in a dot) that serves the given app package. */
    fun getAppSubdomain(packageName: String): String = when (packageName) {
        "com.zoho.books" -> "books."
        "com.zoho.invoice" -> "invoice."
        "com.zoho.inventory" -> "inventory."
        "com.zoho.expense" -> "expense."
        else -> "billing."
    }

    fun getAppName(packageName: String): String = when (packageName) {
        "com.zoho.books" -> "Books"
        "com.zoho.invoice" -> "Invoice"
        "com.zoho.inventory" -> "Inventory"
        "com.zoho.expense" -> "Expense"
        else -> "Billing"
    }

    fun formatPackageName(packageName: String): String = getAppName(packageName)

    // ---- url building ----

    fun buildParam(key: String, value: String?): String = if (value.isNullOrEmpty()) "" else key + encode(value)

    fun encodeParam(key: String, value: String?): String = buildParam(key, value)

    fun encodeAndPrependParam(key: String, value: String?): String = buildParam(key, value)

    fun buildKeysParam(key: String, value: String?): String = buildParam(key, value)

    fun buildQueryParam(key: String, value: String?): String = buildParam(key, value)

    fun buildSearchParam(key: String, value: String?): String = buildParam(key, value)

    fun groupByParam(key: String, value: String?): String = buildParam(key, value)

    fun buildGroupBy(key: String, value: String?): String = buildParam(key, value)

    fun concatParams(key: String, value: String?): String = buildParam(key, value)

    fun appendParam(key: String, value: String?): String = buildParam(key, value)

    fun appendEncodedValue(key: String, value: String?): String = buildParam(key, value)

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private fun apiHost(): String {
        val host = StringBuilder("https://")
        if (hasDcPrefix()) host.append(getDcPrefix()).append("-")
        host.append(getAppSubdomain(getApplicationInstance().packageName))
        host.append(getDcBaseDomain().ifEmpty { "zoho.com" })
        return host.toString()
    }

    /**
     * The url of an attachment: "<host>/<apiRoot><module>/<entityId>/documents/<documentId>?organization_id=..<extra>";
     * without a module or entity the document is fetched from "documents/<documentId>".
     */
    fun getAttachmentUrl(context: Context, entityId: String?, module: String?, apiRoot: String?, documentId: String?, extraParams: String?): String {
        val url = StringBuilder(apiHost()).append("/").append(apiRoot?.ifEmpty { null } ?: "api/v3/")
        if (!module.isNullOrEmpty() && !entityId.isNullOrEmpty()) {
            url.append(module).append("/").append(entityId).append("/")
        }
        url.append("documents/").append(documentId.orEmpty())
        url.append("?organization_id=").append(getCompanyId())
        url.append(extraParams.orEmpty())
        return url.toString()
    }

    fun getDocumentUrl(context: Context, entityId: String?, module: String?, apiRoot: String?, documentId: String?, extraParams: String?): String =
        getAttachmentUrl(context, entityId, module, apiRoot, documentId, extraParams)

    fun getItemImageUrl(context: Context, documentId: String?, extraParams: String?): String =
        getAttachmentUrl(context, null, null, null, documentId, "&image_size=large${extraParams.orEmpty()}")

    /** A relative image path is resolved against [host] (or the API host); an absolute url is kept. */
    fun getImageUrl(context: Context, imageUrl: String?, host: String?): String {
        if (imageUrl.isNullOrEmpty()) return ""
        if (imageUrl.startsWith("http")) return imageUrl
        return (host?.ifEmpty { null } ?: apiHost()).trimEnd('/') + "/" + imageUrl.trimStart('/')
    }

    /** The profile photo of the user [zuid], served by the data center's contacts host. */
    fun getPhotoUrl(context: Context, zuid: String?): String =
        "https://contacts." + getDcBaseDomain().ifEmpty { "zoho.com" } + "/file?ID=" + zuid.orEmpty() + "&fs=thumb"

    fun getUserPhotoUrl(context: Context?, zuid: String?): String = getPhotoUrl(getApplicationInstance(), zuid)

    fun getProfileImageUrl(context: Context, zuid: String?): String = getPhotoUrl(context, zuid)

    fun getUserImageUrl(context: Context, zuid: String?): String = getPhotoUrl(context, zuid)

    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // ---- dates ----
    // Date parts are day, month (0-based, as Calendar uses) and year.

    /** Formats a picked date in [dateFormat]. */
    fun formatDate(dateFormat: String?, year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        return SimpleDateFormat(dateFormat?.ifEmpty { null } ?: SERVER_DATE_FORMAT, Locale.getDefault()).format(calendar.time)
    }

    fun formatDateString(dateFormat: String?, year: Int, month: Int, day: Int): String = formatDate(dateFormat, year, month, day)

    fun getCustomizedDate(dateFormat: String?, year: Int, month: Int, day: Int): String = formatDate(dateFormat, year, month, day)

    /** Converts [date], written in the server form (yyyy-MM-dd), to [dateFormat]; an unreadable date is returned as is. */
    fun formatDate(date: String?, dateFormat: String?): String = convert(date, SERVER_DATE_FORMAT, dateFormat ?: SERVER_DATE_FORMAT)

    /** Converts [date], written in the user's [dateFormat], to the server form (yyyy-MM-dd). */
    fun convertDateFormat(date: String?, dateFormat: String?): String = convert(date, dateFormat ?: SERVER_DATE_FORMAT, SERVER_DATE_FORMAT)

    fun formatToServerDate(date: String?, dateFormat: String?): String = convertDateFormat(date, dateFormat)

    fun convertToStandardDateFormat(date: String?, dateFormat: String?): String = convertDateFormat(date, dateFormat)

    private fun convert(date: String?, from: String, to: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(from, Locale.getDefault()).apply { isLenient = false }.parse(date)
            if (parsed == null) date else SimpleDateFormat(to, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** Splits [date] (in [dateFormat]) into day, month (0-based) and year; null when it can't be read. */
    fun parseDateParts(dateFormat: String?, date: String?): Array<Int?>? {
        if (date.isNullOrEmpty()) return null
        return try {
            val parsed = SimpleDateFormat(dateFormat?.ifEmpty { null } ?: SERVER_DATE_FORMAT, Locale.getDefault()).parse(date) ?: return null
            val calendar = Calendar.getInstance().apply { time = parsed }
            arrayOf(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH], calendar[Calendar.YEAR])
        } catch (e: ParseException) {
            null
        }
    }

    fun getDateComponents(dateFormat: String?, date: String?): Array<Int?>? = parseDateParts(dateFormat, date)

    fun getDateParts(dateFormat: String?, date: String?): Array<Int?>? = parseDateParts(dateFormat, date)

    fun parseDate(dateFormat: String?, date: String?): Array<Int?>? = parseDateParts(dateFormat, date)

    fun getCurrentDate(): String = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault()).format(Calendar.getInstance().time)

    // ---- numbers ----

    fun isValidNumber(value: String?): Boolean = !value.isNullOrBlank() && value.trim().toBigDecimalOrNull() != null

    fun isValidValue(value: String?): Boolean = isValidNumber(value)

    /** Drops a trailing ".0"/zeros of a plain number, so "12.50" reads "12.5" and "3.0" reads "3". */
    fun formatNumber(value: String): String {
        val number = value.toBigDecimalOrNull() ?: return value
        return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
    }

    // ---- labels ----

    /** [label] followed by a red asterisk, the app's mark of a mandatory field. */
    fun getMandatoryLabel(context: Context, label: String?): Spanned {
        val builder = SpannableStringBuilder(label.orEmpty()).append("*")
        builder.setSpan(ForegroundColorSpan(Color.RED), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun mandatoryLabel(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    fun getMandatoryText(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    fun getLabel(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    fun getLocalizedLabel(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    fun localize(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    fun formatLabel(context: Context, label: String?): Spanned = getMandatoryLabel(context, label)

    // ---- fonts (the app's text is Roboto, the platform's sans-serif) ----

    fun getDefaultFont(): String = "sans-serif"

    fun getTypeface(fontName: String?): Typeface? = Typeface.create(fontName ?: getDefaultFont(), Typeface.NORMAL)

    fun getTypeface(context: Context): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    fun getRobotoRegularTypeface(context: Context): Typeface = getTypeface(context)

    fun getRegularTypeface(context: Context): Typeface = getTypeface(context)

    fun getDefaultTypeface(context: Context): Typeface = getTypeface(context)

    fun getCompanyFont(context: Context): Typeface = getTypeface(context)

    fun getRobotoMediumTypeface(context: Context): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    fun getMediumTypeface(context: Context): Typeface = getRobotoMediumTypeface(context)

    fun getSelectedTypeface(context: Context): Typeface = getRobotoMediumTypeface(context)

    fun getRobotoBoldTypeface(context: Context): Typeface = Typeface.create("sans-serif", Typeface.BOLD)

    // ---- sizes ----

    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getApplicationInstance().resources.displayMetrics).toInt()

    fun toPx(dp: Float): Int = dpToPx(dp)

    fun convertDpToPx(dp: Float): Int = dpToPx(dp)

    fun h(dp: Float): Int = dpToPx(dp)

    // ---- device ----

    /** 0 when external storage can be written, 1 when there is no storage mounted, 2 when it is read-only. */
    fun getStorageState(): Int = when (Environment.getExternalStorageState()) {
        Environment.MEDIA_MOUNTED -> 0
        Environment.MEDIA_MOUNTED_READ_ONLY -> 2
        else -> 1
    }

    fun getStorageStatus(): Int = getStorageState()

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    /** 0 when online, 1 when offline. */
    fun getConnectionState(): Int = if (isNetworkAvailable(getApplicationInstance())) 0 else 1

    fun isLocationAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isAvailable(context: Context): Boolean = isLocationAvailable(context)

    /** Drops the GPS trip on record (a discarded or blocked one, or the last before a new start): its stored fixes and its UserPrefs entries. */
    fun clearAllDataForBlockedTracking(context: Context) {
        ZFinanceDB.getInstance(context).locationDao().deleteAll()
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().remove("total_distance").remove("is_gps_stop_coordinates_available")
            .remove("gps_start_address").remove("gps_end_address").remove("location_spoofing_detected").apply()
    }

    fun isHuaweiDevice(context: Context): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    /** Mail body details of a rating feedback: the text, its tag and the app, device and organization. */
    fun getRatingFeedbackDetails(context: Context, feedbackText: String?, feedbackTag: String?): String =
        "${feedbackText.orEmpty()}\n\nTag: ${feedbackTag.orEmpty()}\nApp: ${getAppName(context.packageName)}" +
            "\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid: ${Build.VERSION.RELEASE}\nOrganization: ${getCompanyId()}"

    // ---- locale ----

    fun setLocale(context: Context, locale: Locale?) {
        if (locale == null) return
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun applyLocale(context: Context, locale: Locale?) = setLocale(context, locale)

    // ---- notifications ----

    fun buildNotificationChannel(context: Context, id: String, nameResId: Int, importance: Int, visibility: Int, showBadge: Boolean): NotificationChannel =
        NotificationChannel(id, context.getString(nameResId), importance).apply {
            lockscreenVisibility = visibility
            setShowBadge(showBadge)
        }

    fun createNotificationChannel(context: Context, channel: NotificationChannel) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }

    fun createNotificationChannel(context: Context, id: String, nameResId: Int, importance: Int, visibility: Int, showBadge: Boolean): NotificationChannel {
        val channel = buildNotificationChannel(context, id, nameResId, importance, visibility, showBadge)
        createNotificationChannel(context, channel)
        return channel
    }

    fun registerChannel(context: Context, channel: NotificationChannel) = createNotificationChannel(context, channel)
}
