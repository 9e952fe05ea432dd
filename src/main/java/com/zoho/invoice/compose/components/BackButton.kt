@file:JvmName("BackButton")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/** A screen's top bar on [color]: the back arrow, which calls [onClick], followed by [title]. */
@Composable
fun BackButton(title: String, color: Color, onClick: () -> Unit) = BackButton(title, color, Modifier, onClick)

/** The top bar with the caller's [modifier] (a plain JVM name for its Java restart lambda, BackPressHeaderLambda). */
@Composable
@JvmName("BackButton")
fun BackButton(title: String, color: Color, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_zb_back),
            contentDescription = stringResource(R.string.zf_cm_back),
            modifier = Modifier.clickable(onClick = onClick)
        )
        Text(text = title, modifier = Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_10dp)))
    }
}

/** A text button: [label] in [color], which calls [onClick]. */
@Composable
@JvmName("LabeledButton")
fun LabeledButton(label: String, color: Color, modifier: Modifier?, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier ?: Modifier) {
        Text(text = label, color = color)
    }
}
