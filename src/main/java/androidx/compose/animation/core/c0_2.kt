/*
 * One Function1 class for several callbacks: `a` picks the branch, `b` is the captured receiver
 * and `o` is the argument. Branches 0 to 3 delegate to static helpers. Branch 4 forwards a menu
 * item to the task detail view model with a fixed action string. Any other index sends the chosen
 * address type, together with the sheet's activity, to the sheet's view model as an
 * `AddressTypeSelected` event.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import com.stripe.android.uicore.elements.OTPElementUIKt
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import events.ContactAddressEvent

// Several callbacks in one class: [a] picks the branch, [b] holds the captured value.
class c0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        when (a) {
            // Unlike the other branches, this helper takes the argument first and the captured
            // function second.
            0 -> SuspendAnimationKt.e(o as Long?, b as Function1<*, *>?)
            1 -> TextStringSimpleNode.a(b as TextStringSimpleNode?, o as Boolean?)
            2 -> ExposedDropdownMenu_androidKt.f(b as MutableIntState?, o as Int?)
            3 -> OTPElementUIKt.e(b as FocusManager?, o as KeyboardActionScope?)
            // The menu id is cast to a nullable Int, so a null id is passed on rather than failing
            // here.
            4 -> {
                (b as TaskDetailViewModel).onMenuAction(o as Int?, "menu_preview_attachment")
                Unit
            }
            else -> {
                val sheet = b as ContactAddressBS
                val addressType = o as String
                // The sheet only forwards the event; the view model decides what the selected type
                // changes.
                sheet.viewModel.onEvent(ContactAddressEvent.AddressTypeSelected(sheet.mActivity, addressType))
                Unit
            }
        }
}
