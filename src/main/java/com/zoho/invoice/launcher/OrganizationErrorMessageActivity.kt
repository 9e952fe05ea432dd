/*
 * Shows the error text from the "errormessage" extra, with a refresh button and a menu for
 * switching organization or logging out. The refresh button goes to MultiActionClickListener in
 * its default state, logout confirmation goes to OrganizationErrorDialogClickListener, and back
 * presses go to OrganizationFinishAffinityAction. AppFlags.isOrgErrorShown is set to false when
 * the screen is destroyed or when the user opens the organization list. Logout asks for
 * confirmation only while the network is connected; otherwise a toast reports the network error.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import app.databinding.ActivityOrgErrorBinding
import dialog.AppFlags
import com.zoho.zsm.R

class OrganizationErrorMessageActivity : BaseActivity() {
    /**
     * Set in onCreate and cleared in onDestroy, so views are reached through safe calls.
     */
    private var binding: ActivityOrgErrorBinding? = null

    private val DEFAULT_STATE = 0
    private val logoutListener = OrganizationErrorDialogClickListener(this)
    /**
     * Built with DEFAULT_STATE, which is 0.
     */
    private val retryListener = MultiActionClickListener(this,DEFAULT_STATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so the views use it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)

        binding = ActivityOrgErrorBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolBar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding?.toolBar?.toolbarTitle?.text = getString(R.string.app_name)
        val errormessage = intent.getStringExtra("errormessage")
        binding?.message?.text = errormessage
        binding?.refresh?.setOnClickListener(retryListener)
        registerBackPressCallback(OrganizationFinishAffinityAction(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item ids 1 and 2 are the ones matched in onOptionsItemSelected.
        menu.add(0, 1, 0, getString(R.string.zohoinvoice_android_createorg_organization))
        menu.add(0, 2, 0, getString(R.string.zohoinvoice_android_log_out))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppFlags.isOrgErrorShown = false
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                val intent = Intent(this, OtherAppOrganizationsActivity::class.java)
                // The flag is cleared here as well as in onDestroy, because this path starts the
                // organization list without finishing this activity.
                AppFlags.isOrgErrorShown = false
                startActivity(intent)
            }
            2 -> {
                if (InvoiceUtil.isNetworkConnected(this)) {
                    val title = getString(R.string.zohoinvoice_android_logout_title)
                    // A Yes/No confirmation whose answer goes to logoutListener.
                    DialogUtils.showAlertDialogWithResIds(this,
                        "",
                        title,
                        R.string.zohoinvoice_android_common_yes,
                        R.string.zohoinvoice_android_common_no,
                        logoutListener,
                        null,
                        false)
                } else
                    Toast.makeText(
                        this,
                        getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
        // Super's result is returned for both handled and unhandled items.
        return super.onOptionsItemSelected(item)
    }
}
