package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.invoice.compose.components.checkbox
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings

/**
 * Draws a non-interactive checkbox for one discount option. It is ticked only when the option's
 * key matches the stored discount type key.
 */
@Composable
internal fun OptionCheckboxContent(
    reverseLayout: Boolean,
    host: GeneralPreferenceScreen,
    optionIndex: Int,
    preferences: GeneralPreferenceSettings,
    modifier: Modifier
) {
    // A reverse layout always shows the box unticked, whatever the stored key is.
    val checked = !reverseLayout &&
        host.viewModel.discountTypeKeys[optionIndex] == preferences.discountTypeKey()
    // The empty change handler leaves clicks to the enclosing row.
    checkbox(
        modifier = modifier.padding(end = dimensionResource(id = R.dimen.zf_size_5dp)),
        checked = checked,
        onCheckChanged = {}
    )
}
