package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState

import com.stripe.android.core.storage.SharedPreferencesStorage
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class PrefsStateFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 3 only reads a view and returns null when the fragment's binding is null.
     */
    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            TextFieldDecoratorModifierNode.j(captured as TextFieldDecoratorModifierNode)
        }

        1 -> {
            SharedPreferencesStorage.a(captured as SharedPreferencesStorage)
        }

        // Setting true twice has no further effect.
        2 -> {
            (captured as MutableState<Boolean>).value = true
        }

        else -> {
            (captured as ItemCreateFragment).binding?.itemsBinding
        }
    }
}
