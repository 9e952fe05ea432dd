/*
 * Hosts a single fragment chosen by the intent's "entity" extra: tax settings, project and task
 * association, or address details. Each one is placed in android.R.id.content with the intent
 * extras as its arguments. Any other or missing entity closes the activity at once.
 */
package modules.gettingstarted

import android.content.Context
import android.os.Bundle
import app.addressdetails.AddressDetailsBottomSheet
import app.base.fragments.TaxSettingsFragment
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import modules.timer.presentation.ProjectAndTaskAssociationFragment

@AndroidEntryPoint
class HomeNavActivity : Hilt_HomeNavActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val prefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val isGreyTheme = prefs.getString(
            "app_theme",
            "grey_theme"
        ) == "grey_theme"

        // The theme is applied before super.onCreate so that the window and the inflated views are
        // created with it.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment it already holds, so the
        // transaction runs only on a first start; otherwise a second copy would be added.
        if (savedInstanceState == null) {
            val entity = intent?.extras?.getString("entity") ?: ""

            when (entity) {
                "tax_settings" -> {
                    supportFragmentManager.beginTransaction().apply {
                        // The whole extras bundle, including the entity key itself, becomes the
                        // fragment's arguments.
                        val args = intent.extras
                        val fragment = TaxSettingsFragment().apply {
                            if (args != null) arguments = args
                        }
                        replace(android.R.id.content, fragment)
                        commit()
                    }
                }
                "projects" -> {
                    supportFragmentManager.beginTransaction().apply {
                        val args = intent.extras
                        val projectsFragment = ProjectAndTaskAssociationFragment().apply {
                            // Here arguments are assigned even when extras are null, unlike the
                            // other two branches.
                            arguments = args
                        }
                        replace(android.R.id.content, projectsFragment)
                        commit()
                    }
                }
                "address" ->  {
                    supportFragmentManager.beginTransaction().apply {
                        val args = intent.extras
                        val fragment = AddressDetailsBottomSheet().apply {
                            if (args != null) arguments = args
                        }
                        replace(android.R.id.content, fragment)
                        commit()
                    }
                }
                else -> finish()
            }
        }
    }
}
