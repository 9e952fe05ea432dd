/*
 * For actionId 0, opens a manufacturer-specific help page in a Custom Tab from ZFMileageGPS. Any
 * other actionId asks MileageOptionsActivity to pick an employee through runIfNotDemo. The page is
 * chosen from Build.MANUFACTURER, matched case-insensitively, and the Android version adds an
 * anchor to a section within the page. Devices from other manufacturers get no page, and nothing
 * opens.
 */
package com.zoho.finance.gps.activity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.zsm.R
import java.util.Locale

class HelpLinkClickListener(
    val activity: AppCompatActivity,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val context: Context = activity as ZFMileageGPS
                // Manufacturer-specific help page, with a separate section for Android 12 and above
                val manufacturer = Build.MANUFACTURER
                // Branches are tested in order: vivo, oneplus, samsung. For example, "Samsung"
                // lowercases to "samsung" and matches the third branch. A null manufacturer fails
                // all three checks, because the safe calls yield null and null is not equal to
                // true.
                val url = when {
                    manufacturer?.lowercase(Locale.ROOT)?.contains("vivo") == true -> {
                        // On API 31 (Android 12) and above, the URL adds a fragment pointing to
                        // the section for those versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            "https://help.example/expense/kb/android/vivo/?hide_navigation_bands=true#vivo-devices-running-android-version---12-and-above"
                        } else {
                            "https://help.example/expense/kb/android/vivo/?hide_navigation_bands=true"
                        }
                    }
                    manufacturer?.lowercase(Locale.ROOT)?.contains("oneplus") == true -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            "https://help.example/expense/kb/android/oneplus/?hide_navigation_bands=true#oneplus-devices-running-android-version---12-and-above"
                        } else {
                            "https://help.example/expense/kb/android/oneplus/?hide_navigation_bands=true"
                        }
                    }
                    manufacturer?.lowercase(Locale.ROOT)?.contains("samsung") == true -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            "https://help.example/expense/kb/android/samsung/?hide_navigation_bands=true#samsung-devices-running-android-version---12-and-above"
                        } else {
                            "https://help.example/expense/kb/android/samsung/?hide_navigation_bands=true"
                        }
                    }
                    else -> ""
                }
                // The empty string from the else branch means there is no help page, so the custom
                // tab is skipped.
                if (!TextUtils.isEmpty(url)) {
                    val builder = CustomTabsIntent.Builder()
                    // The toolbar color is resolved through the application context.
                    builder.setToolbarColor(ContextCompat.getColor(context.applicationContext, R.color.white))
                    val intent = builder.build()
                    intent.launchUrl(context, Uri.parse(url))
                }
            }
            else -> {
                val optionsActivity = activity as MileageOptionsActivity
                optionsActivity.runIfNotDemo { optionsActivity.selectEmployeeFromMenu() }
            }
        }
    }
}
