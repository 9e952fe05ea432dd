/*
 * Draws the rounding section of the general preferences screen: a heading, then one checkbox row
 * per rounding mode, checked when its key matches the settings' roundingKey(). Tapping a row or
 * its checkbox sends a RoundingIncrementChanged event with that key to the view model. When the
 * selected key is nearest_incremental_rounding, a summary of the formatted value follows. Tapping
 * that summary sets the view model's loading flag, which the fragment uses for its rounding
 * increment title and for its back handling.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.checkbox
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import com.zoho.zsm.R
import dimens.DimensionResolver
import app.product.address.GeneralPreferenceSettings

// Helper function to display preference rows
@Composable
internal fun PreferenceRowsComposable(
    state: GeneralPreferenceScreen,
    item: GeneralPreferenceSettings,
    value: Double
) {
    // Rounding off in sales transactions title
    TextComponents.StyledText(
        text = stringResource(R.string.zb_android_rounding_off_in_sales_transactions),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zf_size_10dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        ),
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
    )

    // roundingModes and rounding are read by the same index, so both lists must have the
    // same length and order.
    val viewModel = state.viewModel

    // Display each option
    viewModel.roundingModes.forEachIndexed { index, titleRes ->
        val key = viewModel.rounding[index]
        // A row is checked by comparing its key with the current setting, so the check mark
        // follows the model rather than local state.
        val isSelected = key == item.roundingKey()

        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zf_size_10dp))
                .clickable { viewModel.updatePreferences(GeneralPreferenceEvent.RoundingIncrementChanged(key)) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            checkbox(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                checked = isSelected,
                onCheckChanged = { viewModel.updatePreferences(GeneralPreferenceEvent.RoundingIncrementChanged(key)) }
            )
            TextComponents.StyledText(
                text = stringResource(titleRes),
                textAlign = TextAlign.Start,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )
        }

        // Handle nearest_incremental_rounding state
        if (isSelected) {
            // Only the selected nearest_incremental_rounding row gets the summary; other selected
            // modes show nothing more.
            if (key == "nearest_incremental_rounding") {
                RoundingIncrementSummary(
                    GeneralPreferenceViewModel.formatDouble(value)
                ) { state.viewModel._isLoading.value = true }
            }
        }
    }
}
