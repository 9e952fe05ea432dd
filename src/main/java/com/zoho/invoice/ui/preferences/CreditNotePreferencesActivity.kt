/*
 * Shows the credit note preference screen. It follows the same sequence as the other preference
 * activities here: grey theme, shared preference layout, a toolbar with a back icon and the credit
 * notes title, then a CreditNotePreferencesFragment in the container.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.settings.CreditNotePreferencesFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

class CreditNotePreferencesActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        setContentView(R.layout.activity_preference_layout)
        super.onCreate(savedInstanceState)
        val toolbar =
            findViewById<Toolbar>(R.id.preference_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_zb_back)
        val titleTextView =
            toolbar.findViewById<TextView>(R.id.label)
        // The title comes from the credit notes entity name string, not a settings-specific title.
        titleTextView.text =
            getString(R.string.zb_creditnotes_entity_name)
        toolbar.setNavigationOnClickListener(this)
        // Replace drops any fragment restored after recreation and shows a new instance.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preference_fragment_container,
                CreditNotePreferencesFragment()
            ).commit()
    }

    /**
     * The toolbar's navigation icon is the only view wired here, so every click finishes the
     * activity.
     */
    override fun onClick(v: View?) {
        finish()
    }
}
