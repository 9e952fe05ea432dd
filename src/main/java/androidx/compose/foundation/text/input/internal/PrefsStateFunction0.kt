package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class PrefsStateFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branch 3 only reads a view and returns null when the fragment's binding is null. (Branches 0
     * and 1 called text-field and Stripe storage lambdas private to those libraries, which the app
     * never builds; they are left out.)
     */
    public final override fun invoke(): Any? = when (branch) {
        // Setting true twice has no further effect.
        2 -> {
            (captured as MutableState<Boolean>).value = true
        }

        else -> {
            (captured as ItemCreateFragment).binding?.itemsBinding
        }
    }
}
