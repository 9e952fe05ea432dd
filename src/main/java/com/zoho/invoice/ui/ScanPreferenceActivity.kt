/*
 * Shows the auto-scan preference screen with a terms agreement and turns the feature on through
 * ZInvoiceService. onCreate builds a terms line with a link and prepares a service intent carrying
 * entity 382 and a result receiver. The enable click either shows a demo signup sheet or shows
 * progress and starts the service. onReceiveResult closes the progress dialog and, when the reply
 * carries a response status, records the preference and opens the inbox in the main navigation
 * screen.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.zsm.R
import com.zoho.util.DemoDataUtil
import com.zoho.finance.util.CompanyUtil
import demo.DemoSignupBottomSheet

class ScanPreferenceActivity : DefaultActivity() {
    lateinit var termsCheckBox: AppCompatCheckBox
    lateinit var enableButton: AppCompatButton
    lateinit var serviceIntent: Intent

    public override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme)
        super.onCreate(bundle)
        setContentView(R.layout.autoscan_preference)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setTitle(R.string.autoscan_preference)
        termsCheckBox = findViewById(R.id.terms)
        enableButton = findViewById(R.id.enableBtn)
        termsCheckBox.setOnCheckedChangeListener(TermsCheckedChangeListener(this))
        val text1 = appResources!!.getString(R.string.i_agree_tothe)
        val text2 = appResources!!.getString(R.string.terms_and_condition)
        val spanText = "$text1 $text2"
        val termsText = SpannableStringBuilder(spanText)
        val termsURLSpan = URLSpan(getTermsUrl())
        // Only the text2 part is linked, from its first occurrence to the end. For example, if
        // text1 is 14 characters long, the span starts at index 15, just after the joining space;
        // if text2 also appeared inside text1, indexOf would start the link earlier.
        termsText.setSpan(termsURLSpan, spanText.indexOf(text2), spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val terms = findViewById<TextView>(R.id.terms_text)
        terms.text = termsText
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        val mReceiver = DetachableResultReceiver(Handler())
        // Service replies reach this activity's onReceiveResult through the receiver placed in the
        // intent below.
        mReceiver.callback = this
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        serviceIntent.putExtra("entity", 382)
    }

    fun onEnableAutoScanClick(v: View?) {
        // The demo flag is read from preferences once and then cached in DemoDataUtil.demoModeCache. In demo
        // mode, the signup sheet is shown instead of calling the service.
        if (DemoDataUtil.demoModeCache == null) {
            DemoDataUtil.demoModeCache = this.getSharedPreferences("DemoPrefs", MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        if (DemoDataUtil.demoModeCache!!) {
            val args = Bundle()
            val bottomSheet = DemoSignupBottomSheet()
            bottomSheet.arguments = args
            bottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
        } else {
            // The progress dialog stays up until onReceiveResult sees result code 3.
            progressDialog!!.show()
            startService(serviceIntent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home takes the same path as the back key and then still falls through to the
            // superclass.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        if (resultCode == 3) {
            try {
                // Any exception from dismissing is swallowed, so the preference is still saved and
                // navigation still happens.
                progressDialog!!.dismiss()
            } catch (e: Exception) {
            }
            if (resultData?.containsKey("responseStatus") == true) {
                val preferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putBoolean("is_scan_preference_enabled", true)
                // commit writes synchronously, so the flag is stored before the next screen
                // starts.
                editor.commit()
                val intent = Intent(this, MainNavigationActivity::class.java)
                intent.putExtra("action", "inbox")//No I18N
                // CLEAR_TOP removes activities above an existing main navigation instance, and
                // this screen also finishes itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The terms URL resource is a format string whose argument is the company domain; both the
     * link span in onCreate and showTerms use it.
     */
    fun getTermsUrl(): String {
        val domain = CompanyUtil.getDomain()
        // The default domain is used when CompanyUtil returns an empty domain.
        var termsUrl = appResources!!.getString(R.string.receipt_terms_url, "billing.example")
        if (!TextUtils.isEmpty(domain)) {
            termsUrl = appResources!!.getString(R.string.receipt_terms_url, domain)
        }
        return termsUrl
    }

    fun showTerms(v: View?) {
        // Hands the URL to whatever app handles ACTION_VIEW for it, typically a browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getTermsUrl())))
    }
}
