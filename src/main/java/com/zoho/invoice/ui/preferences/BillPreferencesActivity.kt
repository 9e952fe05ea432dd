/*
 * Shows the bill preference screen. onCreate applies a grey preference theme, inflates the shared
 * preference layout, titles the toolbar for bills and puts a BillPreferencesFragment in the
 * container. The activity also listens to the toolbar's back icon.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.settings.BillPreferencesFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class BillPreferencesActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before the layout is inflated so the inflated views take its styles.
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar =
            findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val titleTextView =
            toolbar.findViewById<TextView>(R.id.label)
        titleTextView.text = getString(R.string.bills_title)
        toolbar.setNavigationOnClickListener(this)
        // Replace rather than add: after recreation this swaps a fresh fragment in for any
        // restored one.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preference_fragment_container,
                BillPreferencesFragment()
            ).commit()
    }

    /**
     * Only the navigation icon uses this listener, so the view is ignored and every call closes
     * the screen.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
