/*
 * Runs one of several unrelated actions on a captured target, chosen by kind, and returns Unit.
 * Kind 0 shows a long toast of the input string on a Context. Kind 2 sends the string to an
 * address fragment's view model as an attention update. Any kind above 2 stores a layout's
 * measured height in a MutableIntState. Wrong target or input types make the casts throw.
 */
package com.finance.commentsandhistory.richtext

import address.AddressEvents
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment

internal class MixedCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                Toast.makeText(target as Context, (input as String).toString(), Toast.LENGTH_LONG).show()
                return Unit
            }

            1 -> {
                // Kind 1 (the payment library's phone-number controller, PhoneNumberController.f) is
                // library internal and nothing in the tree builds this lambda with it: left out.
                Unit
            }

            2 -> {
                (target as AddOrEditAddressFragment).viewModel.onEvent(AddressEvents.AttentionValuesUpdate((input as String)))
                return Unit
            }

            else -> {
                (target as MutableIntState).intValue =
                    (input as LayoutCoordinates).size.height

                return Unit
            }
        }
    }
}
