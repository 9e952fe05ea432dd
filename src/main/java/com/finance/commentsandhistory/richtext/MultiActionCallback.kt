/*
 * Routes an untyped input to one of several targets by kind. Kind 0 posts a visibility event to
 * the autocomplete view model. Kind 1 passes the input to o with a saved-payment interactor and
 * returns o's result. Kind 3 sends a street line to an address view model, and any higher kind
 * sends a transporter name. Every other kind returns Unit.
 */
package com.finance.commentsandhistory.richtext

import address.AddressEvents
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel
import com.finance.commentsandhistory.richtext.viewmodel.FormatAction
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.ui.o
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import transporter.TransporterEvent

internal class MultiActionCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as AutoCompleteViewModel).onEvent(FormatAction.VisibilityChangedEvent((input as Boolean)))
                Unit
            }

            1 -> {
                o(target as SelectSavedPaymentMethodsInteractor, (input as PaymentSelection))
            }

            // Removes one API name from the view model's set with a compare-and-set retry loop.
            2 -> {
                val customFieldCreationViewModel = target as CustomFieldCreationViewModel
                val value = input as String
                // Each pass re-reads the set and retries if another writer replaced it in between,
                // so no concurrent change is lost. Example: {"a","b"} minus "a" becomes {"b"}, and
                // removing an absent name leaves the set as it is.
                do {
                    val oldValue = customFieldCreationViewModel.apiNames.value
                    val newValue: Set<String> = oldValue - value
                } while (!customFieldCreationViewModel.apiNames.compareAndSet(oldValue, newValue))
                Unit
            }

            3 -> {
                (target as AddOrEditAddressFragment).viewModel.onEvent(AddressEvents.StreetOneUpdate((input as String)))
                Unit
            }

            else -> {
                (target as AddOrEditTransporterFragment).viewModel
                    .onEvent((TransporterEvent.TransporterNameChangedEvent((input as String))))
                Unit
            }
        }
    }
}
