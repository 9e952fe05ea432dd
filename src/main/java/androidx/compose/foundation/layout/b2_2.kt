package androidx.compose.foundation.layout

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import events.ContactAddressEvent

// Text-change callbacks merged in one class: [a] picks the branch, [b] holds the captured target.
class b2_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            3 -> {
                // The address sheet's search field: the typed text becomes the list's query.
                (b as ContactAddressBS).viewModel.onEvent(ContactAddressEvent.SetAddressQuery(o as String))
                Unit
            }
            else -> throw IllegalArgumentException("b2_2 selector $a")
        }
}
