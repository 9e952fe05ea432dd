/*
 * Renders a filter chip for each preference item in the view model, laid out inside a FlowRow.
 * Each chip's state is the item's own isEnabled mutable value. A click flips that value directly
 * and sends no view-model event. The selected state sets the chip's container tint, its label
 * colour and its border.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.TextComponents.AppText
import com.zoho.zsm.R
import theme.accentColor

/**
 * Implements the composable function type that takes a FlowRowScope, so an instance can be handed
 * to a FlowRow as its content.
 */
internal class FilterChipRow(private val owner: GeneralPreferenceScreen) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // isSelected is captured once for each item, and chip selection and border use it. The
        // label colour reads isEnabled again, and it agrees with isSelected within the same
        // composition.
        owner.viewModel.preferenceItems.forEach { pref ->
            val isSelected = pref.isEnabled.value
            // A selected chip gets an accent container at 10% alpha and a 1dp accent border.
            // isSelected is passed as both the border's enabled and selected flags. So an
            // unselected chip's border is built with enabled set to false as well.
            FilterChip(
                selected = isSelected,
                onClick = { pref.isEnabled.value = !pref.isEnabled.value },
                label = {
                    AppText(
                        // The estimates module is shown under its configured label
                        text = if (pref.preferenceName == stringResource(R.string.zohoinvoice_android_common_estimates))
                            owner.viewModel.sharedPrefRepo.estimatesLabel()
                        else pref.preferenceName,
                        color = if (pref.isEnabled.value) MaterialTheme.colorScheme.accentColor() else MaterialTheme.colorScheme.onPrimary,
                    )
                },
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_5dp)),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp)),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.accentColor().copy(alpha = 0.1f),
                    selectedLeadingIconColor = MaterialTheme.colorScheme.accentColor(),
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = isSelected,
                    borderColor = MaterialTheme.colorScheme.outline,
                    selected = isSelected,
                    selectedBorderColor = MaterialTheme.colorScheme.accentColor(),
                    selectedBorderWidth = dimensionResource(R.dimen.zb_size_1dp)
                )
            )
        }
    }
}
