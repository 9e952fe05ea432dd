/*
 * A no-argument callback whose mode decides both the target type and the result. Mode 0 returns
 * the CustomFieldValuesState currently held in a State, and mode 1 sets a MutableState<Boolean> to
 * false. Mode 2 finishes a CreateAccountActivity, and any other value calls
 * updateDeliveryMethod(1) on an EmailDeliveryMethodViewModel.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0

class MonthYearPositiveClickListener(
    private val target: Any,
    private val mode: Int
) : Function0<Any?>
{
    override fun invoke(): Any? {
        when (mode) {

            0 -> {

                return (target as State<CustomFieldValuesState>).value

            }

            1 -> {
                (target as MutableState<Boolean>).value = false

                // Every mode except 0 returns Unit.
                return Unit

            }

            2 -> {
                (target as CreateAccountActivity).finish()

                return Unit

            }

            else -> {
                (target as EmailDeliveryMethodViewModel).updateDeliveryMethod(1)

                return Unit

            }

        }

    }
}
