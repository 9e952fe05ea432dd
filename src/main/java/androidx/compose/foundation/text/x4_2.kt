package androidx.compose.foundation.text

import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.zsm.R

/** The settings' startup-screen choice (kind 1): shows the chosen screen's name on the settings row. */
public class x4_2(
    @JvmField public val a: Int,
    @JvmField public val b: Any,
    @JvmField public val c: Any,
) : Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(key: String) {
        val fragment = b as SettingsFragment
        val options = c as Map<String, String>
        fragment.binding?.customStartupValue?.text =
            fragment.getString(R.string.zohoinvoice_android_custom_startup_dialog_title) + " - " + options[key]
    }
}
