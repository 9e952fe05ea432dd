/*
 * Shows the prompt for extra charges, then up to two checkboxes: one for adjustment and one for
 * shipping charges. Each is shown only when its condition holds. Each toggle sends an event to the
 * host's view model. The checked state is read from the passed preferences, not kept locally, so a
 * toggle shows once the caller passes in updated preferences.
 */
package com.zoho.modules.settings.preference.general.presentation

import dimens.DimensionResolver
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.invoice.compose.components.labeledCheckbox
import com.zoho.invoice.compose.components.TextComponents.text
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings

@Composable
internal fun AdditionalChargesContent(host: GeneralPreferenceScreen, preferences: GeneralPreferenceSettings) {
    val viewModel = host.viewModel
    text(
        text = stringResource(R.string.zb_select_any_additional_charges_to_add),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zf_size_10dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        ),
        textAlign = TextAlign.Start,
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
    )

    // The adjustment option only appears when the view model reports tax-inclusive as editable.
    if (viewModel.isTaxInclusiveEditable()) {
        // Comparing with true counts a null result as unchecked.
        labeledCheckbox(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
            checked = preferences.isAdjustmentChecked() == true,
            text = stringResource(R.string.adjustment_label),
            onCheckChanged = { value -> viewModel.updatePreferences(GeneralPreferenceEvent.AdjustmentToggled(value)) }
        )
    }

    if (viewModel.sharedPrefRepo.isShippingChargeEnabled()) {
        // Shipping uses a BooleanEventSender instance instead of a lambda, but it reaches the same
        // updatePreferences path.
        labeledCheckbox(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
            checked = preferences.isShippingChargesChecked() == true,
            text = stringResource(R.string.shippingcharges_label),
            onCheckChanged = BooleanEventSender(host)
        )
    }
}
