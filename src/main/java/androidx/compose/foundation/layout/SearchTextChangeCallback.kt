package androidx.compose.foundation.layout

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import events.ContactAddressEvent

// Text-change callbacks merged in one class: [kind] picks the branch, [target] holds the captured target.
class SearchTextChangeCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (kind) {
            3 -> {
                // The address sheet's search field: the typed text becomes the list's query.
                (target as ContactAddressBS).viewModel.onEvent(ContactAddressEvent.SetAddressQuery(o as String))
                Unit
            }
            else -> throw IllegalArgumentException("SearchTextChangeCallback selector $kind")
        }
}
