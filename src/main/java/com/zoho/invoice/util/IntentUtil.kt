/*
 * Context and Activity extensions that start external screens: a feedback email through an app
 * chooser, a direct mailto compose, and a colored custom browser tab, plus deprecated spinner
 * adapter builders. Each one builds an Intent or adapter from its arguments alone and either
 * starts it or returns it, with no shared state.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ArrayAdapter
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.util.StringUtils.isValidString
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.zsm.R
import useragent.UserAgentInfo

fun Context.sendFeedbackEmail(subject: String?, details: String?) {
    val emailAddress = arrayOf("feedback@support.example")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
    val body = StringBuilder()
    // Any exception while building the body stops further appending, but the intent is still sent
    // with whatever text was built before it.
    try {
        body.append("\n\n\n")

        body.append(getString(R.string.zohofinance_feedback_details)).append("\n")
        body.append(getString(R.string.zohofinance_details)).append("    ")
        if (isValidString(details)) {
            body.append(details)
        }
        body.append("\n")
        body.append(getString(R.string.zohofinance_common_android_app_info)).append("    ")
        // getPackageInfo throws if the package is not found, and the catch then leaves out the
        // version, email, org id and user agent lines.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        body.append(versionName).append("\n")

        val email = ""
        body.append(getString(R.string.zohofinance_common_android_email)).append("    ");
        if (!TextUtils.isEmpty(email)) {
            body.append(email);
        } else {
            body.append("Not Found");
        }
        body.append("\n");

        val orgId = ""
        body.append(getString(R.string.zohofinance_common_android_orgid)).append("    ")
        if (!TextUtils.isEmpty(orgId)) {
            body.append(orgId);
        } else {
            body.append("Not Found");
        }

        body.append("\n");
        body.append("User Agent")
            .append("  ")
            .append(UserAgentInfo.userAgent)
            .append("\n");

        body.append("======================")
    } catch (e: Exception) {
        e.message
    }

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.type = "text/plain"
    emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString())
    // The chooser makes the system ask which app to use each time, even when a default handler for
    // ACTION_SEND exists.
    val chooser = Intent.createChooser(
        emailIntent,
        getString(R.string.zohoinvoice_android_common_feedback_emailvia)
    )
    startActivity(chooser)
}

fun Context.sendEmailIntent(email: String, subject: String, text: String): Boolean {
    // ACTION_SENDTO with a bare mailto: URI limits the matching apps to email clients, and the
    // recipient goes in EXTRA_EMAIL.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    // An empty subject or text is left out instead of being sent as an empty extra.
    if (subject.isNotEmpty()) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    }

    if (text.isNotEmpty()) {
        intent.putExtra(Intent.EXTRA_TEXT, text)
    }

    // Returns true once an email app is launched. If no app is found, it shows an alert naming the
    // address and returns false.
    try {
        startActivity(intent)
        return true
    } catch (e: ActivityNotFoundException) {
        DialogHelper.showAlert(
            this,
            getString(R.string.mail_client_not_found_error, email)
        ).show()
        return false
    }
}

@Suppress("DEPRECATION")
@Deprecated("Use CustomArrayAdapter")
fun Context.createSpinnerAdapter(spinnerListItems: ArrayList<Any?>): ArrayAdapter<*> {
    // Both overloads use the platform's simple spinner item for the closed view and its dropdown
    // item for the open list.
    val adapter = ArrayAdapter<Any>(this, android.R.layout.simple_spinner_item, spinnerListItems)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    return adapter
}

@Suppress("DEPRECATION")
@Deprecated("Use CustomArrayAdapter")
fun Context.createSpinnerAdapter(spinnerListItems: Array<String>): ArrayAdapter<*> {
    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerListItems)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    return adapter
}

@JvmOverloads
fun Activity.openCustomTab(url: String) {
    // The toolbar color comes from the theme's primary color resource, resolved against the
    // application context.
    CustomTabsIntent.Builder().apply {
        setToolbarColor(
            ContextCompat.getColor(applicationContext, getThemePrimaryColorRes(applicationContext))
        )
    }.build().apply {
        launchUrl(this@openCustomTab, Uri.parse(url))
    }
}
