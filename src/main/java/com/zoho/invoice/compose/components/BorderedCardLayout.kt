/*
 * Wraps composable content in a full-width Card with an outline, placing the content in a white,
 * padded Column stacked from the top and aligned to the start.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.work.impl.a
import com.zoho.zsm.R

/**
 * The borderWidth parameter sets the inner padding of the Column, not the stroke width; the stroke
 * comes from border, a light-gray BorderStroke unless the caller passes another.
 */
@Composable
fun BorderedCard(
    modifier: Modifier,
    borderWidth: Dp = dimensionResource(id = R.dimen.zb_dimen_5dp),
    border: BorderStroke? = BorderStroke(dimensionResource(id = R.dimen.zb_dimen_0_5dp), Color.LightGray),
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().a(R.dimen.zf_size_5dp),
        border = border
    ) {
        // Background is applied before padding, so the padded margin is white too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(borderWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
