package androidx.compose.foundation.text.selection

import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 2: the settings screen's CIS
 * tax row opens the CIS settings. Other kinds are not known here and do nothing.
 */
class OpenCisSettingsAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val fragment = target as SettingsFragment
                ModuleNavigator.openModuleInPane(null, "cis_settings", fragment.mActivity)
            }
        }
    }
}
