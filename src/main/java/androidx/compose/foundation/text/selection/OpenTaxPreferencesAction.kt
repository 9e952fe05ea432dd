package androidx.compose.foundation.text.selection

import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 3: the settings screen's
 * taxes row opens the tax preferences (the tax rates, tax settings and authorities rows), whose
 * back press returns to the settings.
 */
class OpenTaxPreferencesAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> ModuleNavigator.openModuleInPane(null, "tax_preferences", (target as SettingsFragment).mActivity)
        }
    }
}
