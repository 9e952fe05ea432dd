/*
 * Turns a picked startup key into the settings row's label, using the captured options map.
 */
package androidx.compose.foundation.text

import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.zsm.R

/** The settings' startup-screen choice (kind 1): shows the chosen screen's name on the settings row. */
public class StartupScreenChoiceCallback(
    @JvmField public val kind: Int,
    @JvmField public val target: Any,
    @JvmField public val options: Any,
) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(key: String) {
        // kind is never checked, and a target or options of another type throws
        // ClassCastException.
        val fragment = target as SettingsFragment
        val startupOptions = options as Map<String, String>
        // The label is the dialog title, " - ", then the option's name for key, e.g. "Title -
        // Name"; an unknown key prints null, and a null binding leaves the row unchanged.
        fragment.binding?.customStartupValue?.text =
            fragment.getString(R.string.zohoinvoice_android_custom_startup_dialog_title) + " - " + startupOptions[key]
    }
}
