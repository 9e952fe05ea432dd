/*
 * Shows the localized OK label tinted with the color that the supplied Context's theme gives to
 * actionButtonColor, looked up again on each composition.
 */
package com.zoho.finance.core.ui.components

import android.content.Context
import android.util.TypedValue

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.zoho.zsm.R

class OkButton(
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val text = stringResource(id = R.string.zf_core_ok)
        // Resolves the action button color from the current theme.
        val typedValue = TypedValue()
        // The attribute must resolve to a color resource; otherwise resourceId stays 0 and
        // colorResource cannot load it.
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        TextComposables.text(
            text = text,
            color = colorResource(id = typedValue.resourceId),
        )
    }
}
