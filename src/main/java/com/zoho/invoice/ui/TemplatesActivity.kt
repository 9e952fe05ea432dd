/*
 * Hosts TemplatesFragment in a preference-style container with its own toolbar. The toolbar's
 * label shows the templates title instead of the action bar title. The activity is the toolbar's
 * navigation listener, so tapping the back icon finishes it.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PreferenceContainerBinding
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

class TemplatesActivity : AppCompatActivity(),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val binding = PreferenceContainerBinding.inflate(layoutInflater)
        val toolbar = binding.preferenceToolbar.toolbar
        setContentView(binding.root)
        if (savedInstanceState != null) {
            // The organization locale is reapplied only when the activity is recreated from saved
            // state.
            InvoiceUtil.applyOrgLocale(this)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        toolbar.setNavigationOnClickListener(this)
        binding.preferenceToolbar.label.text = getString(R.string.zb_sett_templates)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // replace runs on every onCreate, so after recreation a fresh TemplatesFragment takes the
        // place of any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,TemplatesFragment()).commit()
    }

    override fun onClick(v: View?) {
        finish()
    }
}
