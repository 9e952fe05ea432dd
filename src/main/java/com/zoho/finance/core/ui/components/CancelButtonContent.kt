/*
 * Provides a composable row content that shows the localized cancel label, colored by resolving
 * the theme's action button color attribute from the held context each time it composes.
 */
package com.zoho.finance.core.ui.components

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

class CancelButtonContent(
    val context: Context
) {
    val content: @Composable RowScope.() -> Unit = {
        val actionColorId = TypedValue()
            .also {
                // Resolving with resolveRefs true makes resourceId name the color resource itself,
                // which colorResource then loads.
                context.theme.resolveAttribute(R.attr.actionButtonColor, it, true)
            }.resourceId
        CustomText(
            text = stringResource(R.string.zf_core_cancel),

            color = colorResource(actionColorId)
        )
    }
}
