/*
 * Lays out a custom snackbar row: the message, in white text, takes all remaining width, followed
 * by either a small spinner or an action button. The choice rests only on whether the snackbar
 * visuals carry an action label, so a snackbar without a label acts as a progress notice.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R

@Composable
fun SnackbarContent(snackbarData: SnackbarData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.zf_core_8dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomText(
            text = snackbarData.visuals.message,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.zf_core_white),
            textAlign = TextAlign.Start
        )
        when {
            // A null action label means there is nothing to tap, so a white spinner sized by the
            // 20dp dimension is shown instead of a button.
            snackbarData.visuals.actionLabel == null ->
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.zf_core_8dp))
                        .size(dimensionResource(R.dimen.zf_core_20dp)),
                    color = colorResource(R.color.zf_core_white),
                    strokeWidth = dimensionResource(R.dimen.zf_core_2dp),
                )
            else ->
                TextButton(onClick = snackbarData::performAction) {
                    // SnackbarActionContent returns a lambda over the button's RowScope, which is
                    // invoked here with this to draw the label. Tapping the button calls
                    // performAction on the snackbar data.
                    SnackbarActionContent(snackbarData)(this)
                }
        }
    }
}
