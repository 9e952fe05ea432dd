/*
 * Opens a preference screen with a back-arrow toolbar titled from R.string.zb_so_title and places
 * a SalesOrderPreferencesFragment in the preference container; the arrow finishes the activity.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.settings.SalesOrderPreferencesFragment

import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

public class SalesOrderPreferencesActivity : BaseActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = findViewById(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val label: TextView = toolbar.findViewById(R.id.label)
        label.setText(getString(R.string.zb_so_title))
        toolbar.setNavigationOnClickListener(this)
        // Runs on every creation, so after a recreation it replaces the fragment the manager
        // restored with a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.preference_fragment_container, SalesOrderPreferencesFragment())
            .commit()
    }
}
