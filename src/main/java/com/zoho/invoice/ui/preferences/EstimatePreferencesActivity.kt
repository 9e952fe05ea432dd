/*
 * Shows the estimate preference screen. After the grey theme and shared layout, the toolbar gets a
 * back icon and a title built from a format string and the estimate entity name. The container
 * then receives an InvoiceSettingsFragment.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.settings.InvoiceSettingsFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class EstimatePreferencesActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar =
            findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val titleTextView =
            toolbar.findViewById<TextView>(R.id.label)
        // The entity name is read from PreferenceUtil on each create, so the title follows any
        // change to it when the screen is recreated.
        titleTextView.text =
            getString(R.string.zb_entity_settings_title, PreferenceUtil.getEstimateEntityName(this))
        toolbar.setNavigationOnClickListener(this)
        // The fragment gets no arguments, so nothing passed from this activity marks the screen as
        // an estimate one.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preference_fragment_container,
                InvoiceSettingsFragment()
            ).commit()
    }

    /**
     * Only the navigation icon uses this listener, so any click ends the activity.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
