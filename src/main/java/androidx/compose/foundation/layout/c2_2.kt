/*
 * Routes one argument by switchIndex. Indexes 0 and 1 forward to helper functions and return their
 * results. Index 2 has a ReportingTagDao fetch relationships for a LongSparseArray. Any other
 * index selects an org contact on a sender email view model; indexes 2 and above return Unit.
 */
package androidx.compose.foundation.layout

import androidx.collection.LongSparseArray
import androidx.compose.runtime.LinkComposer
import androidx.compose.ui.node.TraversableNode
import com.zoho.invoice.modules.reportingTags.kotlin.data.database.dao.ReportingTagDao
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

// Dispatches to one of several merged callbacks, chosen by switchIndex.
class c2_2(
    val target: Any?,
    val switchIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switchIndex) {
            0 -> InsetsConsumingModifierNode.a(
                target as InsetsConsumingModifierNode,
                p1 as TraversableNode
            )
            1 -> LinkComposer.c(
                target,
                p1
            )
            2 -> {
                (target as ReportingTagDao).fetchRelationship(p1 as LongSparseArray<*>)
                Unit
            }
            else -> {
                val senderEmailPreferenceViewModel = target as SenderEmailPreferenceViewModel
                val p1Str = p1 as String
                senderEmailPreferenceViewModel.selectOrgContact(p1Str)
                Unit
            }
        }
    }
}
