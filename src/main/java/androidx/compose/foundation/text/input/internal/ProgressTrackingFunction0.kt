/*
 * Runs one of five actions on the captured object, cast per branch. These are static calls with a
 * node or a Float supplier, an analytics event followed by a search action, an int state set to
 * -1, or dismissing a list dialog.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.MutableIntState

import bottomsheet.SearchableListDialog
import com.stripe.android.link.ui.wallet.OpenAdvancedSearchAction
import com.zoho.finance.util.AnalyticsTracker

// Several small callbacks share this class; [branch] selects the one that runs.
class ProgressTrackingFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    public final override fun invoke(): Any? = when (branch) {
        0 -> {
            CoreTextFieldSemanticsModifierNode.j(captured as CoreTextFieldSemanticsModifierNode)
        }

        1 -> {
            ProgressIndicatorKt.a(captured as Function0<Float>)
        }

        2 -> {
            // The event is tracked before the action runs, so it is recorded even if the action
            // then throws.
            AnalyticsTracker.trackEvent("update_template_from_details", "template_customisation")
            (captured as OpenAdvancedSearchAction).invoke()
            Unit
        }

        // Assignment makes this branch return Unit.
        3 -> {
            (captured as MutableIntState).intValue = -1
        }

        else -> {
            (captured as SearchableListDialog).dismiss()
        }
    }
}
