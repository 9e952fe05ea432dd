/*
 * Draws a snackbar's action label as start-aligned text in a fixed resource colour, for use inside
 * the snackbar's action row.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R

class SnackbarActionContent(private val snackbarData: SnackbarData) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // A snackbar without an action label shows empty text rather than nothing.
        CustomText(
            text = snackbarData.visuals.actionLabel?: "",
            color = colorResource(R.color.zb_cm_view_pdf_text_color),
            textAlign = TextAlign.Start,
        )
    }

}
