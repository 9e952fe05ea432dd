/*
 * Takes over the back action from the moment it is created, so a back press reopens the
 * tax_preferences module in a pane through the fragment's activity.
 */
package app.base.fragments

import androidx.activity.OnBackPressedCallback
import app.navigation.ModuleNavigator

class TaxPreferencesBackCallback(val fragment: TaxPreferencesFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ModuleNavigator.openModuleInPane(null, "tax_preferences", fragment.requireActivity())
    }
}
