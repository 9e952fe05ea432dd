package androidx.compose.ui.text

import android.os.Bundle
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import app.navigation.ModuleNavigator

/**
 * Two-argument function object; type selects between text inclusion and voice-input navigation.
 * (Type 0, the text-inclusion check, is private to Compose's AndroidParagraph and never built by
 * the app; it is left out.)
 */
class CreateItemAction(value: Any?, type: Int) : Function2<Any?, Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val kind: Int = type

    @JvmField
    val target: Any? = value

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            else -> {
                val voiceInputActivity = target as VoiceInputActivity
                val intValue = p1 as Int
                val str = p2 as String
                // Stores the index before navigation so the result can be matched to it later.
                voiceInputActivity.pendingCreateIndex = intValue
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putBoolean("is_sales_transaction", true)
                bundle.putString("source", "voice_input")
                bundle.putString("name", str)
                // The bundle marks the request as a sales transaction from voice input and carries
                // the spoken name.
                ModuleNavigator.openModuleWithDefaults(voiceInputActivity, "items", bundle, 28, null, 16)
                return Unit
            }
        }
    }
}
