package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.settings.InvoiceModuleSettingsFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

/**
 * Invoice settings screen: hosts InvoiceModuleSettingsFragment (the invoices' settings, module 4; InvoiceSettingsFragment is the
 * estimates' and loads estimates/meditpage) under a toolbar whose back arrow finishes
 * the activity, as the estimate settings screen does.
 */
class InvoicePreferencesActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        toolbar.findViewById<TextView>(R.id.label).text =
            getString(R.string.zb_entity_settings_title, getString(R.string.zohoinvoice_android_invoice_title))
        toolbar.setNavigationOnClickListener(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.preference_fragment_container, InvoiceModuleSettingsFragment())
            .commit()
    }

    override fun onClick(v: View?) {
        finish()
    }
}
