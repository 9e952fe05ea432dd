/*
 * Draws the date range title with start, top and bottom padding. Its color comes from the
 * actionButtonColor attribute of the given context's theme.
 */
package com.zoho.finance.core.ui.components

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * Date range title, colored with the theme's action button color.
 */
class DatePickerTitle(val context: Context) {
    @Composable
    operator fun invoke() {
        val string = stringResource(R.string.zf_core_date_range)
        val padding = Modifier.padding(
            start = dimensionResource(R.dimen.zf_core_24dp),
            top = dimensionResource(R.dimen.zf_core_16dp),
            bottom = dimensionResource(R.dimen.zf_core_2dp)
        )
        // A fresh TypedValue is filled on each composition. With resolveRefs set to true,
        // colorResource reads the final resourceId, so the attribute must lead to a color
        // resource.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        TextComposables.CustomText(
            text = string,
            modifier = padding,
            color = colorResource(typedValue.resourceId)
        )
    }
}
