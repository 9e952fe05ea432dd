/*
 * Feeds the invoked value to a stored target, as chosen by caseIndex. Indexes 0 to 2 forward to
 * flow-layout and text helpers, index 3 turns text into field selection events, and any other
 * index sends a pin code change to an address fragment's view model. The secondary constructor
 * always selects index 3.
 */
package androidx.compose.foundation.layout

import address.AddressEvents
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import app.customfield.model.FieldSelectionEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class t1_2(val target: Any, val caseIndex: Int) :
    (Any?) -> Any? {
    constructor(function: Function1<Any?, Any?>) : this(function as FunctionReferenceImpl, 3)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> return FlowRowOverflow.f(
                target as Function3<*, *, *>,
                value as FlowLayoutOverflowState
            )

            1 -> return BasicTextKt.n(
                target as MutableState<*>,
                value as TextAnnotatedStringNode.TextSubstitutionValue
            )

            2 -> return TextAnnotatedStringNode.d(
                target as TextAnnotatedStringNode,
                value as AnnotatedString
            )

            3 -> {
                (target as Function1<FieldSelectionEvent, Unit>).invoke(
                    FieldSelectionEvent.QueryChanged(
                        value as String
                    )
                )
                // Every text change sends QueryChanged first. An empty string, for example after
                // the field is cleared, also sends FieldSelectedEvent2, so the target gets two
                // events in that order.
                if ((value as CharSequence).length == 0) {
                    target.invoke(FieldSelectionEvent.FieldSelectedEvent2)
                }
                return Unit
            }

            else -> {
                (target as AddOrEditAddressFragment).getViewModel().handleEvent(
                    AddressEvents.PinCodeChanged().apply {
                        this.pinCode = value as String
                    }
                )
                return Unit
            }
        }
    }
}
