package androidx.compose.foundation.layout

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.stripe.android.uicore.elements.CheckboxFieldElement
import com.zoho.invoice.model.contact.ContactPerson

/**
 * caseIndex selects the branch; target's type must match the case chosen.
 */
class v0_2(val target: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> FlowColumnOverflow.f(
                target as Function3<*, *, *>,
                value as FlowLayoutOverflowState,
            )
            1 -> PullToRefreshKt.e(
                target as FloatProducer,
                value as SemanticsPropertyReceiver,
            )
            // Value is the new checked state for the checkbox element held in target.
            2 -> CheckboxFieldElement.a(target as CheckboxFieldElement, value as Boolean)
            else -> {
                (value as ContactPerson).contact_person_id == (target as String)
            }
        }
    }
}
