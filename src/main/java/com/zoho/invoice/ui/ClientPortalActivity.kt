/*
 * Builds a one-column form in code (label, name field, save button) and talks to ZInvoiceService
 * through one reusable service intent. That intent carries a status receiver whose callback is
 * this activity, so the service's answers arrive in onReceiveResult. For a configured portal,
 * onCreate starts the service at once behind a progress dialog, and a reply holding the portal
 * fills clientPortal and the field. savePortal later reuses the same intent with new extras.
 * clientPortal is shared by the load, the save and the final result, so the name handed back is
 * the one savePortal last stored in it.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.settings.ClientPortal
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

/**
 * Sets the customer portal's name. A configured portal ("isAlreadyConfigured") is loaded and updated;
 * otherwise a new, active portal is created, its name proposed from "companyName". Once the portal is
 * saved the name goes back to the caller as "portalName".
 */
class ClientPortalActivity : BaseActivity() {

    /**
     * Created once in onCreate and reused for every request. Each putExtra replaces the earlier
     * value under the same key, so a save after the load sends entity 136 where the load sent 135.
     */
    private lateinit var serviceIntent: Intent
    private lateinit var nameInput: EditText
    private var isAlreadyConfigured = false
    /**
     * A fresh portal for a first setup. It is replaced by the portal in the service's reply and
     * named by savePortal before it is sent.
     */
    private var clientPortal = ClientPortal()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the window is built.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        isAlreadyConfigured = intent.getBooleanExtra("isAlreadyConfigured", false)
        val padding = resources.getDimensionPixelSize(R.dimen.zb_dimen_15dp)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(TextView(this).apply { setText(R.string.portal_name) })
        nameInput = EditText(this).apply { setSingleLine() }
        layout.addView(nameInput)
        layout.addView(Button(this).apply {
            setText(R.string.zohoinvoice_android_common_save)
            setOnClickListener { savePortal() }
        })
        setContentView(layout)

        // The receiver is built on a main-looper Handler, and its callback is this activity, whose
        // onReceiveResult handles every answer.
        val receiver = DetachableResultReceiver(Handler(Looper.getMainLooper()))
        receiver.callback = this
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        if (isAlreadyConfigured) {
            serviceIntent.putExtra("entity", 135)
            showAndCloseProgressDialogBox(true)
            startService(serviceIntent)
        } else {
            clientPortal.isActive = true
            // orEmpty keeps a missing company name out of the field, which then starts blank.
            nameInput.setText(intent.getStringExtra("companyName").orEmpty())
        }
    }

    private fun savePortal() {
        // Trimmed so a name of only spaces counts as empty: "  " becomes "", the field shows its
        // error, and the service is not called.
        val name = nameInput.text.toString().trim()
        if (name.isEmpty()) {
            nameInput.error = getString(R.string.zb_portal_name_empty_error)
            nameInput.requestFocus()
            return
        }
        clientPortal.portalName = name
        serviceIntent.putExtra("entity", 136)
        // The save carries the flag and the whole portal object, including the active flag that
        // onCreate set for a new portal.
        serviceIntent.putExtra("isAlreadyConfigured", isAlreadyConfigured)
        serviceIntent.putExtra("portalDetails", clientPortal)
        showAndCloseProgressDialogBox(true)
        startService(serviceIntent)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        // Anything other than code 3 with data gets only the base handling in super. For example,
        // code 3 with null data does nothing here.
        if (resultCode != 3 || resultData == null) return
        // A reply with portalDetails replaces clientPortal and refills the field. A null value
        // there leaves both unchanged.
        if (resultData.containsKey("portalDetails")) {
            @Suppress("DEPRECATION")
            (resultData.getSerializable("portalDetails") as ClientPortal?)?.let {
                clientPortal = it
                nameInput.setText(it.portalName.orEmpty())
            }
        } else if (resultData.getBoolean("isConfigured", false)) {
            // The returned name is read from clientPortal, which savePortal named just before
            // starting the service.
            setResult(RESULT_OK, Intent().putExtra("portalName", clientPortal.portalName))
            finish()
        } else {
            // Code 3 without portalDetails and with isConfigured false or absent is reported
            // through the base class's error handling, and the screen stays open.
            handleNetworkError(-1, getString(R.string.zb_portal_name_save_failed))
        }
    }
}
