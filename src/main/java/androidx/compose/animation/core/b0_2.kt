/*
 * One Function1 class for several callbacks: `a` picks the branch, `b` is the captured receiver
 * and `o` is the call's argument. Branches 0 to 4 pass both values to static helpers and return
 * what those helpers return. Branch 5 puts the new second street line into an
 * `AddressEvents.StreetTwo` event and sends it to the fragment's view model. Every other index
 * passes the text to `onOrgContactSelected`. Casts that do not match the branch's expected types
 * throw.
 */
package androidx.compose.animation.core

import addressform.AddressEvents
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.IconKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import com.stripe.android.uicore.elements.OTPElementUIKt
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class b0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            // Branches 0 to 4 cast to nullable types, so a null `b` or `o` gets past these casts
            // and reaches the helper.
            0 -> SuspendAnimationKt.h(b as Function2<*, *, *>?, o as AnimationScope<*, *>?)
            1 -> FlowRowOverflow.Companion.d(b as Function3<*, *, *, *>?, o as FlowLayoutOverflowState?)
            2 -> TextStringSimpleNode.d(b as TextStringSimpleNode?, o as AnnotatedString?)
            3 -> IconKt.h(b as String?, o as SemanticsPropertyReceiver?)
            4 -> OTPElementUIKt.d(b as FocusManager?, o as KeyboardActionScope?)
            5 -> {
                val fragment = b as AddOrEditAddressFragment
                val streetTwoValue = o as String
                val viewModel: AddressViewModel = fragment.viewModel
                // The event is created empty and given its value before `onEvent`, because the
                // view model receives this object at that call.
                val event = AddressEvents.StreetTwo()
                event.value = streetTwoValue
                viewModel.onEvent(event)
                Unit
            }
            else -> {
                // Any index outside 0 to 5 lands here, so a wrong index shows up only as a failing
                // cast.
                val domainPreferenceViewModel = b as SenderEmailPreferenceViewModel
                domainPreferenceViewModel.onOrgContactSelected(o as String)
                Unit
            }
        }
}
