package androidx.compose.foundation.layout

import app.taxgroup.CreateTaxGroupFragment

class TaxGroupBackPress(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        return when (kind) {
            // (Kinds 0 to 3, layout and UI helpers internal to Compose and Stripe, are never built by the app and are left out.)
            else -> {
                // Back press: ask before leaving the screen.
                val fragment = target as CreateTaxGroupFragment
                // The dialog shows the fragment's dismiss listener, so leaving happens only
                // through that listener after confirmation.
                fragment.mActivity.showExitConfirmationDialog(fragment.dismissListener)
                Unit
            }
        }
    }
}
