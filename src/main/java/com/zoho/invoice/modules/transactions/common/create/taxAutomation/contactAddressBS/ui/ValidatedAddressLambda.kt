/*
 * Wraps one address row in a composable lambda that captures the modifier, the validated address
 * and its selected state. The onSelect handler is passed as the row's item-select callback.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress

object ValidatedAddressLambda {
    operator fun invoke(
        modifier: Modifier,
        validatedAddress: ValidatedAddress,
        isSelected: Boolean,
        onSelect: () -> Unit
    ): @Composable () -> Unit = {
        renderAddressItem(
            modifier = modifier,
            validatedAddress = validatedAddress,
            isSelected = isSelected,
            onItemSelect = onSelect
        )
    }
}
