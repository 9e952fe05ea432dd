/*
 * Opens a PDF URI in an external viewer after showing where the file was saved, and logs an export
 * analytics event only once a viewer has started.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.MessageUtil
import com.zoho.zsm.R

object PdfOpenUtil {
    @JvmStatic
    fun openPdf(context: Context, uri: String, filePath: String, properties: HashMap<*, *>) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse(uri), "application/pdf")
        // Gives the viewer read access to a content URI; this assignment replaces any other flags.
        pdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.apply {
                val locationInfo = getString(R.string.zohoinvoice_android_common_pdf_location_info, "")
                MessageUtil.showLocationInfo(this, locationInfo, filePath)
                startActivity(pdfIntent)
                // Keys and non-null values are turned into strings, and null values stay null.
                // This line runs only if startActivity did not throw.
                AnalyticsTracker.trackEvent(getString(R.string.ga_category_report), getString(R.string.ga_action_export_pdf), properties.entries.associate { it.key.toString() to it.value?.toString() })
            }
        } catch (e: ActivityNotFoundException) {
            // With no PDF app installed, the location message has already been shown, this toast
            // follows, and no event is tracked.
            Toast.makeText(context, context.getString(R.string.zohoinvoice_android_common_no_pdf_viewer), Toast.LENGTH_SHORT).show()
        }
    }
}
