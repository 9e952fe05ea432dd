package com.zoho.invoice.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.common.list.RefreshAndFeedbackClickListener
import com.zoho.invoice.modules.common.list.ReturnAndBillResultClickListener
import com.zoho.invoice.modules.common.list.ResultClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

/**
 * The information screen that other screens open when something can only be done outside the app:
 * upgrading the plan ("is_upgrade_faq"), verifying the account for online payments
 * ("isAccountVerificationFAQ"), too many signed-in devices ("isDeviceLoginExceeded"), or help and
 * support ("isInfo"). It shows the web app's link, the
 * support phone number and a button that writes to support.
 */
class InfoActivity : DefaultActivity() {

    var webAppLink: TextView? = null
    var tollNumberText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titleRes: Int
        val messageRes: Int
        when {
            intent.getBooleanExtra("is_upgrade_faq", false) -> {
                titleRes = R.string.info_upgrade_title
                messageRes = R.string.info_upgrade_message
            }
            intent.getBooleanExtra("isAccountVerificationFAQ", false) -> {
                titleRes = R.string.info_account_verification_title
                messageRes = R.string.info_account_verification_message
            }
            intent.getBooleanExtra("isDeviceLoginExceeded", false) -> {
                titleRes = R.string.info_device_limit_title
                messageRes = R.string.info_device_limit_message
            }
            else -> {
                titleRes = R.string.info_support_title
                messageRes = R.string.info_support_message
            }
        }
        supportActionBar?.setTitle(titleRes)
        findViewById<TextView>(R.id.info_title).setText(titleRes)
        findViewById<TextView>(R.id.info_message).setText(messageRes)

        webAppLink = findViewById(R.id.web_app_link)
        webAppLink?.text = getWebAppUrl()
        webAppLink?.setOnClickListener(ResultClickListener(this, 2))

        tollNumberText = findViewById(R.id.toll_number)
        tollNumberText?.setText(R.string.info_toll_number)
        tollNumberText?.setOnClickListener(ReturnAndBillResultClickListener(this, 2))

        findViewById<Button>(R.id.send_feedback).setOnClickListener(RefreshAndFeedbackClickListener(this, 2))
    }

    /** The web app of the data centre the app signs in to. */
    fun getWebAppUrl(): String {
        val domain = CompanyUtil.getDcBaseDomain()
        return "https://" + APIUtil.getDomainPrefix(null) + if (TextUtils.isEmpty(domain)) "localhost" else domain
    }

    /**
     * Writes to support with the app's version; throws NameNotFoundException when the package
     * manager does not know this app.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun sendFeedback() {
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        InvoiceUtil.sendSupportEmail(this, "", getString(R.string.app_name) + " " + versionName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
