/*
 * Draws the tax mode section of the general preferences: a title, then one row per label in
 * viewModel.taxMode, each holding an option checkbox and its text. Whether a row is locked is
 * worked out per index from discountTypeKeys and isTaxInclusiveEditable. The shared flag decides
 * whether the note under a locked tax-inclusive row is shown.
 */
package com.zoho.modules.settings.preference.general.presentation

import dimens.DimensionResolver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.TextComponents.text
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings
import dialog.BundleKeys
import kotlin.jvm.internal.Ref

/**
 * Tax mode card: one row per taxMode label. Where tax-inclusive may not be edited its row stays
 * unchecked and a tap only shows the note ([flag]); any other tap selects the mode.
 */
@Composable
internal fun CardBindingInitializer(
    generalPreferenceScreenViewModel: GeneralPreferenceScreen,
    flag: MutableState<Boolean>,
    selectedTemplate: MutableIntState,
    generalState: GeneralPreferenceSettings
) {
    // Labels, keys and the editability check all come from the screen's view model.
    val viewModel = generalPreferenceScreenViewModel.viewModel
    text(
        text = stringResource(R.string.zb_settings_tax_mode),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zf_size_10dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        ),
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
    )
    // Every row's click action gets the same flag, inside an ObjectRef holder.
    val showTooltip = Ref.ObjectRef<MutableState<Boolean>>().apply { element = flag }
    // taxMode and discountTypeKeys are read at the same index, so discountTypeKeys needs at least
    // as many entries as taxMode, in the same order.
    viewModel.taxMode.forEachIndexed { index, label ->
        val tooltipOnly = viewModel.discountTypeKeys[index] == BundleKeys.TAX_INCLUSIVE &&
            !viewModel.isTaxInclusiveEditable()
        // The click target is the whole padded row, not just the checkbox.
        Row(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.zf_size_10dp))
                .clickable(
                    onClick = OptionSelectedAction(
                        tooltipOnly, showTooltip, index, generalPreferenceScreenViewModel, selectedTemplate
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The locked state is passed in so the checkbox can draw a locked tax-inclusive row
            // differently.
            OptionCheckboxContent(tooltipOnly, generalPreferenceScreenViewModel, index, generalState, Modifier)
            TextComponents.StyledText(
                text = stringResource(label),
                textAlign = TextAlign.Start,
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )
        }
        // The note appears only under the locked tax-inclusive row, and only while flag is true.
        if (tooltipOnly && flag.value) {
            TextComponents.StyledText(
                text = stringResource(R.string.zb_settings_tax_inclusive_not_editable),
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_10dp)),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_grey_70),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
            )
        }
    }
}
