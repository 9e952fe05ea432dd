/*
 * Draws one clickable row per discount type, with a checkbox whose tick comes from the stored
 * preference. Below the rows it may show a second choice list for item-level or entity-level
 * discounts. A local remembered string decides which second list appears.
 * DiscountOptionClickAction updates that string on click when VAT is off. When VAT is on, the end
 * of this function copies the stored preference into it.
 */
package com.zoho.modules.settings.preference.general.presentation

import dimens.DimensionResolver
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.module.task.taskcomponents.formcomponents.FormEventHandler
import com.zoho.invoice.compose.components.FormComponentsKt.SelectionList
import com.zoho.invoice.compose.components.checkbox
import com.zoho.invoice.compose.components.TextComponents.text
import com.zoho.zsm.R
import app.product.address.GeneralPreferenceSettings

@Composable
internal fun DiscountPreferenceContent(
    host: GeneralPreferenceScreen,
    resources: Resources,
    preferences: GeneralPreferenceSettings
) {
    val viewModel = host.viewModel
    text(
        text = stringResource(R.string.zb_invoice_prefer_discounts),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.zf_size_10dp),
            vertical = dimensionResource(R.dimen.zf_size_10dp)
        ),
        fontSize = DimensionResolver.sp(R.dimen.zf_size_15sp)
    )

    // Starts empty, so neither second list shows until a click or the VAT sync below sets it.
    val selectedDiscountType = remember { mutableStateOf("") }
    // The index is shared with discountTypeValues, so both lists must line up entry for entry.
    viewModel.discountTypeOptions.forEachIndexed { index, item ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zf_size_10dp))
                    .clickable(onClick = DiscountOptionClickAction(host, index, selectedDiscountType)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tick follows the saved preference, not the local selection. Its change
                // handler is empty, so only the Row click acts.
                checkbox(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                    checked = viewModel.discountTypeValues[index] == preferences.getSelectedDiscountType(),
                    onCheckChanged = {}
                )

                text(
                    text = stringResource(item),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_14dp)
                )
            }

            // The inclusive/exclusive list only appears under the second option (index 1). It also
            // needs item-level discounts enabled in shared preferences and a local selection of
            // "item_level".
            if (index == 1 &&
                viewModel.sharedPrefRepo.isItemLevelDiscountEnabled() &&
                selectedDiscountType.value == "item_level"
            ) {
                val modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.zf_size_10dp),
                    bottom = dimensionResource(R.dimen.zf_size_5dp)
                ).padding(dimensionResource(R.dimen.zb_dimen_5dp))

                val mOptions = listOf(
                    resources.getString(R.string.zb_discount_inclusive_of_tax),
                    resources.getString(R.string.zb_discount_exclusive_of_tax)
                )

                // A null result counts as not inclusive, so "exclusive of tax" (index 1) is
                // preselected.
                val selectedIndex = if (preferences.isItemDiscountInclusive() == true) 0 else 1

                // The chosen label is mapped back to its position. For example, "exclusive of tax"
                // gives 1, so ObservedStateHandler kind 0 sends DiscountInclusiveChanged(false).
                SelectionList(
                    modifier,
                    mOptions,
                    { item -> ObservedStateHandler(host, 0)(mOptions.indexOf(item)) },
                    selectedIndex
                )
            }
        }
    }

    // The before/after-tax list is drawn once, after all rows, not under a particular row.
    if (selectedDiscountType.value == "entity_level") {
        val context = LocalContext.current
        val modifier = Modifier.padding(
            start = dimensionResource(R.dimen.zf_size_10dp),
            bottom = dimensionResource(R.dimen.zf_size_5dp)
        ).padding(dimensionResource(R.dimen.zb_dimen_5dp))

        val mOptions = listOf(
            resources.getString(R.string.zb_android_general_preference_discount_before_tax),
            resources.getString(R.string.zb_android_general_preference_discount_after_tax)
        )

        // A null result selects "after tax" (index 1).
        val selectedIndex = if (preferences.isDiscountBeforeTax() == true) 0 else 1

        SelectionList(
            modifier, mOptions, { item -> FormEventHandler(host, 1)(mOptions.indexOf(item)) }, selectedIndex
        )
    }

    // When VAT is on, the stored preference overrides the local choice. This runs after the lists
    // above have read the state, so a changed value shows on the next recomposition.
    if (viewModel.isVatEnabled()) {
        selectedDiscountType.value = preferences.getSelectedDiscountType()
    }
}
