/*
 * Settings host activity that, on first creation, shows either the tax settings or the
 * organization profile fragment in android.R.id.content, based on the intent's "entity" extra. It
 * passes all extras as the fragment's arguments and finishes when the entity is missing or
 * unknown.
 */
package modules.gettingstarted

import android.os.Bundle
import app.base.fragments.TaxSettingsFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.util.getActionBarlessThemeRes

class ZSMSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The action-bar-less theme has to be set before super.onCreate for the window to use it.
        setTheme(getActionBarlessThemeRes(this@ZSMSettingsActivity))
        super.onCreate(savedInstanceState)
        // Skipped after recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            val entity = intent?.extras?.getString("entity") ?: ""
            when (entity) {
                "tax_settings" -> {
                    supportFragmentManager.beginTransaction().apply {
                        val args = intent.extras
                        val fragment = TaxSettingsFragment().apply {
                            if (args != null) arguments = args
                        }
                        replace(android.R.id.content, fragment).commit()
                    }
                }
                "organization_profile" -> {
                    supportFragmentManager.beginTransaction().apply {
                        val args = intent.extras
                        val fragment = OrganizationProfileFragment().apply {
                            if (args != null) arguments = args
                        }
                        replace(android.R.id.content, fragment).commit()
                    }
                }
                else -> finish()
            }
        }
    }

}
