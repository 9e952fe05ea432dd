package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.zoho.zsm.R

/** Small layout pieces the form components share: a divider line and a fixed horizontal gap. */
object LoadingIndicator {
    @Composable
    fun Divider(thickness: Dp, color: Color) {
        HorizontalDivider(thickness = thickness, color = color)
    }

    @Composable
    fun HorizontalSpacer() {
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_8dp)))
    }
}
