package app.dialogs2

import android.content.Context

/** The organization's digital-signature (Zoho Sign) settings, as the meta call stores them. */
object ZsignPreferences {

    /** Records of this module ("invoices", "estimates", "credit_notes") must be signed. */
    fun isZsignRequired(context: Context, module: String?): Boolean {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return when (module) {
            "invoices" -> prefs.getBoolean("is_invoice_zsign_enabled", false)
            "estimates" -> prefs.getBoolean("is_estimate_zsign_required", false)
            "credit_notes" -> prefs.getBoolean("is_creditnote_zsign_required", false)
            else -> false
        }
    }
}
