/*
 * One Function1 class for several callbacks: `a` picks the branch, `b` is the captured value and
 * `o` is the argument. Branches 0 and 1 delegate to a transition helper and a padding inspector
 * helper. Any other index treats `b` as the address form fragment and sends the typed city to its
 * view model.
 */
package androidx.compose.animation.core

import addressform.AddressEvents
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.InspectorInfo
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.viewmodel.AddressViewModel

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class r0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            0 -> TransitionKt.g(b as Transition<*>?, o as DisposableEffectScope?)
            1 -> PaddingKt.e(b as PaddingValues?, o as InspectorInfo?)
            else -> {
                val fragment = b as AddOrEditAddressFragment
                val cityValue = o as String
                val viewModel: AddressViewModel = fragment.viewModel
                val event = AddressEvents.City()
                // The value is set before `onEvent`, because the view model receives this event
                // object at that call.
                event.value = cityValue
                viewModel.onEvent(event)
                Unit
            }
        }
}
