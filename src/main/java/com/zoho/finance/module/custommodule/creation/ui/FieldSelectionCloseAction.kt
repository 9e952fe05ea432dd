/*
 * A no-argument callback whose mode picks the target type. Mode 0 clears the view model's
 * selection state, and mode 1 runs onConfirm on a SuperAdminDialog and then dismisses it. Any
 * other value returns the root layout from a CardPaymentFragment's binding.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.users.ui.SuperAdminDialog
import cardpayment.CardPaymentFragment

class FieldSelectionCloseAction(
    private val target: Any,
    private val mode: Int
) : Function0<Any?>
{
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                (target as CustomFieldCreationViewModel).updateSelectionState(null)

                return Unit

            }

            1 -> {
                (target as SuperAdminDialog).run {
                    onConfirm()
                    dismiss()
                }

                return Unit

            }

            else -> {
                // Null comes back when the binding is null.
                return ((target as CardPaymentFragment).binding)?.rootLayout

            }

        }

    }

}
