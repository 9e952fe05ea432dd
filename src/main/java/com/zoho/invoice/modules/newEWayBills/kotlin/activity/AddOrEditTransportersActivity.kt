/*
 * Hosts the transporter add-or-edit screen by placing AddOrEditTransporterFragment in the window's
 * content area, with the launching intent's extras as its arguments.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddOrEditTransportersActivity : Hilt_AddOrEditTransportersActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views built during
        // creation.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment already shown, so adding one
        // only on first creation avoids stacking a duplicate.
        if (savedInstanceState == null) {
            val extras = intent.extras
            val fragment = AddOrEditTransporterFragment()
            fragment.arguments = extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
