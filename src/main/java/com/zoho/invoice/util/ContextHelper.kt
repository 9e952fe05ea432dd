package com.zoho.invoice.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.zsm.R
import java.io.File

/** App-wide helpers that need a context: set up once by the application at its start. */
object ContextHelper {

    private const val WHATSAPP_PACKAGE = "com.whatsapp"

    lateinit var appContext: Context
        private set

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** Drops the organization's WhatsApp integration state, which the next organization's settings set again. */
    fun clearWhatsAppSettings(context: Context) {
        context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .remove("is_whatsapp_integration_enabled")
            .remove("is_whatsapp_integration_active")
            .apply()
    }

    /**
     * Hands WhatsApp a PDF ([uri], when [isPdf]) or a text: the [message], else the payment link's url, else [url].
     * False when WhatsApp is not installed (the user is told so).
     */
    suspend fun openFileOrLink(
        isPdf: Boolean,
        uri: Uri? = null,
        url: String? = null,
        activity: Activity,
        entityNumber: String = "",
        paymentLinks: PaymentLinks? = null,
        message: String? = null,
    ): Boolean {
        val intent = Intent(Intent.ACTION_SEND).setPackage(WHATSAPP_PACKAGE)
        if (isPdf && uri != null) {
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, message ?: paymentLinks?.url ?: url.orEmpty())
        }
        if (entityNumber.isNotBlank()) intent.putExtra(Intent.EXTRA_SUBJECT, entityNumber)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.whatsapp_not_installed_error_message), Toast.LENGTH_SHORT).show()
            false
        }
    }

    suspend fun shareViaWhatsApp(
        isPdf: Boolean,
        uri: Uri?,
        url: String?,
        activity: Activity,
        entityNumber: String,
        paymentLinks: PaymentLinks?,
        message: String?,
    ): Boolean = openFileOrLink(isPdf, uri, url, activity, entityNumber, paymentLinks, message)

    /** Whether WhatsApp is installed on the device. */
    @Suppress("DEPRECATION")
    fun isWhatsAppInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(WHATSAPP_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Removes a downloaded copy that was not shared; a missing path does nothing. */
    fun deleteFile(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }
}
