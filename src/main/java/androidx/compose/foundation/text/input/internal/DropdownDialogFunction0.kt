package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState

import com.zoho.invoice.modules.users.ui.SuperAdminDialog

import modules.subscription.create.EditSubscriptionFragment

// Several small callbacks share this class; [branch] selects the one that runs.
class DropdownDialogFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Branches 2 and 3 change state; branch 4 only reads a view, returning null when binding is
     * null. (Branches 0 and 1 called text-field and dropdown-menu lambdas private to Compose; the
     * app never builds them, so they are left out.)
     */
    public final override fun invoke(): Any? = when (branch) {
        // Setting true is idempotent: repeated calls leave the flag set.
        2 -> {
            (captured as MutableState<Boolean>).value = true
        }

        // Dismisses the captured dialog instance, not a newly looked-up one.
        3 -> {
            (captured as SuperAdminDialog).dismiss()
        }

        else -> {
            (captured as EditSubscriptionFragment).binding?.root
        }
    }
}
