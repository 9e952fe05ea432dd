/*
 * Click handler that opens the parent account spinner by passing openSpinners a ParentAccountClick
 * built from the field and the form's account type text.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import app.navigation.events.AccountField
import app.navigation.events.AccountFormState
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

class ParentAccountSpinnerAction(
    val openSpinners: (ItemClickAction) -> Unit,
    val accountField: AccountField,
    val accountForm: AccountFormState
) : () -> Unit {

    override fun invoke() {
        val id = accountField.id
        val name = accountForm.accountType.text
        // A blank id means no preselected entry, and a null account type text is sent as an empty
        // name.
        openSpinners.invoke(ItemClickAction.ParentAccountClick(
            if (!id.isBlank()) SpinnerListItem.Entry(id, accountField.formattedValue) else null,
            name ?: ""
        ))
    }
}
